/*
 * Cancellation exception that skips stack capture. fillInStackTrace installs an empty trace, a new
 * zero-length array for kind 0 or the shared StackTraceDefaults.EMPTY_STACK otherwise, and returns
 * itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SilentCancellationException extends CancellationException {
   public final byte kind;

   @Override
   public final Throwable fillInStackTrace() {
      switch (this.kind) {
         case 0:
            this.setStackTrace(new StackTraceElement[0]);
            return this;
         default:
            this.setStackTrace(StackTraceDefaults.EMPTY_STACK);
            return this;
      }
   }

   public SilentCancellationException(String message, byte b) {
      // The Throwable constructor calls fillInStackTrace before kind is assigned, so that first
      // call sees kind 0.
      super(message);
      this.kind = b;
   }
}
