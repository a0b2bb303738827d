/*
 * Draws a window edge to edge, the system bars styled as given.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class EdgeToEdgeBase {
    public abstract void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
            View view, boolean statusBarShouldBeDark, boolean navigationBarShouldBeDark);
}
