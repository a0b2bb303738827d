/*
 * Shared helpers. For the key shortcut: its threshold and which volume key it uses (1 volume up,
 * 0 volume down). For the settings window: whether its content fits inside the system bars.
 */
package unnamed;

import android.view.Window;

public abstract class ModifierBase {
    public static int longPressThreshold(int shortcut, int pressMode) {
        return KeyThresholds.forKey(shortcut, pressMode);
    }

    public static int shortcutKey(int shortcut) {
        return shortcut == 1 ? 1 : 0;
    }

    public static void setDecorFitsWindow(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
