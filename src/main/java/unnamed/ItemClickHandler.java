/*
 * Chooses the resolution it was made for: tag 0 as the photo resolution, 1 as the video one.
 */
package unnamed;

import io.github.vay1314.camerasnap.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickHandler implements Function0 {
    public final SettingsActivity activity;
    public final Resolution resolution;
    public final byte tag;

    public ItemClickHandler(SettingsActivity activity, Resolution resolution, byte tag) {
        this.activity = activity;
        this.resolution = resolution;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 0) {
            activity.setPhotoResolution(resolution.key());
        } else {
            activity.setVideoResolution(resolution.key());
        }
        return Unit.INSTANCE;
    }
}
