/*
 * Trace of one capture: each event goes to the diagnostic log with the milliseconds since the trace
 * began.
 */
package unnamed;

import android.os.SystemClock;

public final class EventLog {
    public final DebugLogger logger;
    public final long startedAt = SystemClock.elapsedRealtime();

    public EventLog(DebugLogger logger) {
        this.logger = logger;
    }

    public void append(String event, String detail) {
        logger.log("trace +" + (SystemClock.elapsedRealtime() - startedAt) + "ms " + event
                + (detail.isEmpty() ? "" : " " + detail));
    }
}
