/*
 * Continuation frame that stores the value it was resumed with and hands itself back to its
 * owner's handleSuspend to continue.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {

    public final SuspendFunctionHost owner;
    
    public Object result;
    
    public int label;

    public SuspendContinuation(SuspendFunctionHost owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits intact before re-entering the owner.
        label |= 0x80000000;
        return owner.handleSuspend(this);
    }
}
