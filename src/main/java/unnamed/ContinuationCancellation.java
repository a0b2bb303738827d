/*
 * Cancellation outcome for a continuation. It records the Unsafe field offset of its volatile
 * resumed flag so that flag can be updated atomically.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ContinuationCancellation extends ContinuationBase {
    public static final long RESUMED_OFFSET;
    private volatile int _resumed$volatile = 0;

    public ContinuationCancellation(FutureState continuation, Throwable cause, boolean handleCancellation) {
        // A null cause is replaced by a CancellationException whose message names the
        // continuation.
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handleCancellation);
    }

    static {
        try {
            RESUMED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ContinuationCancellation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable ex) {
            // The generic cast lets a checked exception leave the static initializer without
            // wrapping. Its RuntimeException return type lets the call be written after throw.
            throw rethrow(ex);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
