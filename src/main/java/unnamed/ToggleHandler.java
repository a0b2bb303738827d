/*
 * One-argument handlers of the settings screen, picked by tag: 0 fills the screen's list with its
 * blocks (pages 1 to 6), 1 takes the index of the chosen camera, 2 and 3 the screen-off and
 * screen-on switches.
 */
package unnamed;

import io.github.vay1314.camerasnap.SettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ToggleHandler implements Function1 {
    public final SettingsActivity activity;
    public final byte tag;

    public ToggleHandler(SettingsActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        switch (tag) {
            case 0:
                List<Function3> items = (List<Function3>) value;
                for (byte page = 1; page <= 6; page++) {
                    items.add(new SettingsContent(activity, page));
                }
                break;
            case 1:
                List<Option> cameras = (List<Option>) activity.cameraOptions.getValue();
                activity.setCameraId(cameras.get((Integer) value).key);
                break;
            case 2:
                activity.setPrimaryTriggerEnabled((Boolean) value);
                break;
            default:
                activity.setSecondaryTriggerEnabled((Boolean) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
