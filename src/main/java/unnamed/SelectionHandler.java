/*
 * Takes the index chosen in a list of values, picked by tag: 0 a hold time in ms, 1 a frame rate,
 * 2 a language tag.
 */
package unnamed;

import io.github.vay1314.camerasnap.SettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandler implements Function1 {
    public final SettingsActivity activity;
    public final List values;
    public final byte tag;

    public SelectionHandler(SettingsActivity activity, List values, byte tag) {
        this.activity = activity;
        this.values = values;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object index) {
        Object value = values.get((Integer) index);
        switch (tag) {
            case 0:
                activity.setTriggerDelay(((Number) value).intValue());
                break;
            case 1:
                activity.setFrameRate(((NumericOption) value).value);
                break;
            default:
                activity.setLanguageTag((String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
