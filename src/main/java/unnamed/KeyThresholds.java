/*
 * Long-press threshold in ms for a shortcut and press mode: 0 keeps the system long-press timeout,
 * press mode 1 is short and 2 long.
 */
package unnamed;

public final class KeyThresholds {
    public static final int SHORT_PRESS_MS = 300;
    public static final int LONG_PRESS_MS = 1000;

    private KeyThresholds() {
    }

    public static int forKey(int shortcut, int pressMode) {
        switch (pressMode) {
            case 1:
                return SHORT_PRESS_MS;
            case 2:
                return LONG_PRESS_MS;
            default:
                return 0;
        }
    }
}
