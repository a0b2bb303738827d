/*
 * The snap service's log: warnings and information always reach logcat under the CameraSnap tag,
 * diagnostic lines only through logger while diagnostic logging is on.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    public static final DebugLogger logger = new DebugLogger((byte) 1);

    private AppLog() {
    }

    public static void info(String message) {
        Log.i("CameraSnap", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("CameraSnap", message, error);
    }

    /** A diagnostic line under a category ("app" for the capture). */
    public static void write(String category, String message) {
        logger.log(category + ": " + message);
    }

    public static void log(String message) {
        write("app", message);
    }
}
