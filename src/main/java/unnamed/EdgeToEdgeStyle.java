/*
 * Applies edge-to-edge drawing to a window: content stops fitting the system windows and both bars
 * become transparent. Navigation-bar contrast stays enforced, and light or dark bar appearance is
 * set through a controller chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeStyle extends EdgeToEdgeBase {
    @Override
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarShouldBeDark, boolean navigationBarShouldBeDark) {
        ModifierBase.setDecorFitsWindow(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        ViewGroup vg = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (vg != null) {
            // Scans the children for the first whose tag is a four-element list starting with an
            // InsetsTag, and stops there. The index advances before the checks, so skipped
            // children still move the scan forward.
            int i = 0;
            while (i < vg.getChildCount()) {
                View child = vg.getChildAt(i++);
                if (child == null) throw new IndexOutOfBoundsException();
                Object tag = child.getTag();
                if (!(tag instanceof List)) continue;
                List tagList = (List) tag;
                if (tagList.size() == 4 && tagList.get(0) instanceof InsetsTag) {
                    // Walks the tagged entries without using them.
                    for (Object entry : tagList) {}
                    break;
                }
            }
        }

        window.setNavigationBarContrastEnforced(true);

        BarControllerBase barController;
        // API 35 and up, 30 to 34, and older levels each get their own controller.
        if (Build.VERSION.SDK_INT >= 35) {
            barController = new BarControllerApi35(window);
        } else if (Build.VERSION.SDK_INT >= 30) {
            barController = new BarControllerApi30(window);
        } else {
            barController = new BarControllerLegacy(window);
        }
        barController.setLightStatusBars(!statusBarShouldBeDark);
        barController.setLightNavigationBars(!navigationBarShouldBeDark);
    }
}
