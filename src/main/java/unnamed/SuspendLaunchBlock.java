/*
 * Coroutine block that, when invoked with a scope, makes a fresh copy bound to that scope. The
 * copy then launches two tasks, kinds 0 and 1, on that scope over the same store and repository.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendLaunchBlock extends SuspendBlock implements Function2 {

    public Object scope;
    public final StoreSource store;
    public final RepositorySource repository;

    public SuspendLaunchBlock(StoreSource store, RepositorySource repository, Resumable continuation) {
        super(2, continuation);
        this.store = store;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JobScope coroutineScope = (JobScope) obj;
        // create copies the block and records the scope, so each invocation runs with its own
        // state.
        return ((SuspendLaunchBlock) create((Resumable) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        SuspendLaunchBlock suspendLaunchBlock = new SuspendLaunchBlock(this.store, this.repository, continuation);
        suspendLaunchBlock.scope = obj;
        return suspendLaunchBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before anything is launched.
        VideoResolutionKt.throwIfError(obj);
        JobScope coroutineScope = (JobScope) this.scope;
        FontProviderLookup.start(coroutineScope, null, new LaunchTask(this.store, this.repository, null, (byte) 0), 1);
        // The first launch's result is discarded; only the second launch's result is returned.
        return FontProviderLookup.start(coroutineScope, null, new LaunchTask(this.store, this.repository, null, (byte) 1), 1);
    }
}
