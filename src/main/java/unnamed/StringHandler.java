/*
 * Chooses the photo format it was made for.
 */
package unnamed;

import io.github.vay1314.camerasnap.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringHandler implements Function0 {
    public final SettingsActivity activity;
    public final String value;
    public final byte tag;

    public StringHandler(SettingsActivity activity, String value, byte tag) {
        this.activity = activity;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        activity.setPhotoFormat(value);
        return Unit.INSTANCE;
    }
}
