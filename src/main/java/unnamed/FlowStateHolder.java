/*
 * Holds the latest entry in a mutable state value and renders it through a host renderer inside a
 * composer group. collect wraps the incoming item in a FlowEntry and runs a collect task for it
 * under the access lock within a coroutine scope. render reads the state value and, when an entry
 * is present, passes it and its value to the host; otherwise it only closes the group.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlowStateHolder implements SuspendConsumer {
    public final AccessLock channel;

    public final MutableValue stateFlow;

    public final HostRenderer host;

    public FlowStateHolder(HostRenderer hostBridge) {
        this.host = hostBridge;
        this.channel = new AccessLock();
        this.stateFlow = RememberHelpers.mutableValueOf(null);
    }

    @Override
    public final Object collect(ContentItem flow, SuspendBlock consumer) {
        FlowEntry latest = new FlowEntry(flow);
        CollectTask collect = new CollectTask(this, latest, null, (byte) 1);
        Object collectChannel = CoroutineRunner.withScope(new LockedTask(this.channel, collect, null, (byte) 0), consumer);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collect
        // completes with Unit.
        if (collectChannel == SuspendState.COROUTINE_SUSPENDED) return collectChannel;
        return Unit.INSTANCE;
    }

    public final void render(Function0 block, ComposeSession composer, int flags) {
        composer.startGroup(723898654);
        // Folds this object's change state into the caller's flags before deciding whether to run
        // or skip.
        int changed = flags | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            FlowEntry latest = (FlowEntry) this.stateFlow.getValue();
            if (latest != null) {
                this.host.show(latest, latest.value, block, composer, 384);
            } else {
                // With no entry yet, the group is closed here with a restart block of kind 0; the
                // main path closes it below with kind 1.
                RestartScope finish = composer.endGroup();
                if (finish != null) {
                    finish.block = new RenderRestart(this, block, flags, (byte) 0);
                    return;
                }
                return;
            }
        } else {
            composer.skipToEnd();
        }
        RestartScope finish = composer.endGroup();
        if (finish != null) {
            finish.block = new RenderRestart(this, block, flags, (byte) 1);
        }
    }
}
