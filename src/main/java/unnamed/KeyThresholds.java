/*
 * Long-press threshold in ms for a shortcut and press mode: the hold time that the settings screen
 * stored for the press mode, as the policy's last config reload read it. 0 keeps the system
 * long-press timeout.
 */
package unnamed;

public final class KeyThresholds {
    private static volatile int[] holdTimes = new int[0];

    private KeyThresholds() {
    }

    public static void load(ModuleConfig config) {
        holdTimes = config.holdTimes;
    }

    public static int forKey(int shortcut, int pressMode) {
        int[] times = holdTimes;
        return pressMode >= 0 && pressMode < times.length ? times[pressMode] : 0;
    }
}
