/*
 * Click handlers of the settings screen, picked by tag: 0 the automatic photo resolution, 1 to 3
 * the press entries (values 0, 2, 1), 4 to 6 the shortcut modes 0 to 2, 7 sharing the diagnostic
 * details.
 */
package unnamed;

import io.github.vay1314.camerasnap.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final SettingsActivity activity;
    public final byte tag;

    public ClickHandler(SettingsActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0:
                activity.setPhotoResolution("");
                break;
            case 1:
                activity.setTriggerMode(0);
                break;
            case 2:
                activity.setTriggerMode(2);
                break;
            case 3:
                activity.setTriggerMode(1);
                break;
            case 4:
            case 5:
            case 6:
                activity.setCaptureMode(tag - 4);
                break;
            default:
                activity.shareDiagnostics();
                break;
        }
        return Unit.INSTANCE;
    }
}
