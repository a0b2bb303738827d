/*
 * The process-wide default diagnostic logger.
 */
package unnamed;

public final class Loggers {
    public static final DebugLogger defaultLogger = new DebugLogger((byte) 0);

    private Loggers() {
    }
}
