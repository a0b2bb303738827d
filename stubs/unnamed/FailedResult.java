/*
 * Stand-in for Kotlin's Result.Failure: the exception a runCatching block ended with.
 */
package unnamed;

public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
