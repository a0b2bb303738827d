/*
 * Continuation subclass that holds resumption data for a StateOwner. Resuming stores the result in
 * input, sets the top bit of labelBits, and calls owner.run again with this continuation and null
 * for the other two arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SuspendingContinuation extends ContinuationBase {
    public Function0 collector;
    public float progress;
    public Object input;
    public final StateOwner owner;
    public int labelBits;
    public StatePolicy statePolicy;

    public SuspendingContinuation(StateOwner stateOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = stateOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object resumeWithResult(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
