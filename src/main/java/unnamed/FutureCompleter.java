/*
 * Cancels a FutureState when its completion fails, using a cause derived from the current job. For
 * a reusable state, the shared FutureNode's state slot is first updated with compare-and-swap
 * retries. A node found in the claimed state takes the cause and the call returns without
 * cancelling. Non-reusable states are cancelled and then detached from their parent.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureCompleter extends Completion {
    public final FutureState future;

    public FutureCompleter(FutureState future) {
        this.future = future;
    }

    @Override
    public final void completeExceptionally(Throwable th) {
        ParentJob job = getJob();
        FutureState futureState = this.future;
        Throwable cause = futureState.cancellationCause(job);
        if (futureState.isReusable()) {
            FutureNode futureNode = (FutureNode) futureState.delegate;
            long offset = FutureNode.STATE_OFFSET;
            loop:
            while (true) {
                Object objectVolatile = UnsafeHolder.UNSAFE.getObjectVolatile(futureNode, offset);
                MarkerSymbol claimed = Markers.CLAIMED;
                if (ComposeUtils.areEqual(objectVolatile, claimed)) {
                    // Claimed state: hand the cause over for later cancellation.
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        // On success the claimer now holds the cause, and cancel and detach are
                        // skipped. Once the slot stops holding CLAIMED, the outer loop re-reads
                        // and handles the new value.
                        if (unsafe.compareAndSwapObject(futureNode, FutureNode.STATE_OFFSET, claimed, cause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(futureNode, offset) == claimed);
                    continue;
                }
                // A slot that already holds a Throwable ends the call without cancelling again.
                if (objectVolatile instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    // The slot is cleared to null before cancel runs. If another thread changes
                    // the value first, the outer loop starts over with what it now holds.
                    if (unsafe.compareAndSwapObject(futureNode, FutureNode.STATE_OFFSET, objectVolatile, null)) {
                        break loop;
                    }
                } while (unsafe.getObjectVolatile(futureNode, offset) == objectVolatile);
            }
        }
        futureState.cancel(cause);
        if (!futureState.isReusable()) {
            futureState.detachChild();
        }
    }

}
