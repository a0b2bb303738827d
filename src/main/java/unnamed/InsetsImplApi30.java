/*
 * Insets builder backend that converts a compat type mask and CompatInsets into platform values
 * and stores them on the shared impl through InsetsPlatform.
 */
package unnamed;

import android.graphics.Insets;

public class InsetsImplApi30 extends InsetsImplBase {
    public InsetsImplApi30() {
    }

    @Override // unnamed.InsetsImplBase
    public void applyInsets(int i, CompatInsets compatInsets) {
        int platformType = InsetsTypes.toPlatformType(i);
        Insets insets = compatInsets.toPlatformInsets();
        InsetsPlatform.setInsets(this.impl, platformType, insets);
    }

    public InsetsImplApi30(InsetsHolder insetsHolder) {
        super(insetsHolder);
    }
}
