/*
 * Sets whether a window's system bars draw dark content, for light backgrounds.
 */
package unnamed;

import android.view.Window;

public abstract class BarControllerBase {
    public final Window window;

    protected BarControllerBase(Window window) {
        this.window = window;
    }

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
