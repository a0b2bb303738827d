/*
 * Bar appearance on API 35 and newer, where the insets controller works as on API 30.
 */
package unnamed;

import android.view.Window;

public final class BarControllerApi35 extends BarControllerApi30 {
    public BarControllerApi35(Window window) {
        super(window);
    }
}
