/*
 * Chooses the photo mode it was made for.
 */
package unnamed;

import io.github.vay1314.camerasnap.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntHandler implements Function0 {
    public final SettingsActivity activity;
    public final int value;
    public final byte tag;

    public IntHandler(SettingsActivity activity, int value, byte tag) {
        this.activity = activity;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        activity.setPhotoMode(value);
        return Unit.INSTANCE;
    }
}
