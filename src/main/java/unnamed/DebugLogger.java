/*
 * Diagnostic log: lines reach logcat under the CameraSnap tag only while its switch is on (the
 * diagnostic logging setting).
 */
package unnamed;

import android.util.Log;

public final class DebugLogger {
    public final byte kind;
    public final DebugSwitch debugSwitch = new DebugSwitch();

    public DebugLogger(byte kind) {
        this.kind = kind;
    }

    public void log(String message) {
        if (debugSwitch.isEnabled()) {
            Log.d("CameraSnap", message);
        }
    }
}
