/*
 * Follows the device's orientation for a CaptureController, in steps of 90 degrees, so a photo is
 * saved upright.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationWatcher extends OrientationEventListener {
    public final CaptureController controller;
    public volatile int orientation;

    public OrientationWatcher(CaptureController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees != ORIENTATION_UNKNOWN) {
            orientation = (degrees + 45) / 90 * 90 % 360;
        }
    }
}
