/*
 * The module's settings, as the settings screen stores them in the "settings" preferences and the
 * policy reads them back.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ModuleConfig {
    public static final String PREFS = "settings";
    public static final String KEY_MODE = "mode";
    public static final String KEY_SHORTCUT = "shortcut_key";
    public static final String KEY_PRESS_MODE = "press_mode";
    public static final String KEY_SCREEN_OFF = "screen_off";
    public static final String KEY_SCREEN_ON = "screen_on";
    public static final String KEY_CONSUME_BEFORE_READY = "consume_before_ready";
    public static final String KEY_DIAGNOSTIC_LOGGING = "diagnostic_logging";
    public static final int MODE_OFF = 0;
    public static final int MODE_PHOTO = 1;
    public static final int MODE_VIDEO = 2;

    public final int mode;
    public final int shortcut;
    public final int pressMode;
    public final boolean screenOff;
    public final boolean screenOn;
    public final boolean consumeBeforeReady;
    public final boolean diagnosticLogging;

    public ModuleConfig(SharedPreferences prefs) {
        mode = prefs.getInt(KEY_MODE, MODE_OFF);
        shortcut = prefs.getInt(KEY_SHORTCUT, 0);
        pressMode = prefs.getInt(KEY_PRESS_MODE, 0);
        screenOff = prefs.getBoolean(KEY_SCREEN_OFF, true);
        screenOn = prefs.getBoolean(KEY_SCREEN_ON, true);
        consumeBeforeReady = prefs.getBoolean(KEY_CONSUME_BEFORE_READY, false);
        diagnosticLogging = prefs.getBoolean(KEY_DIAGNOSTIC_LOGGING, false);
    }
}
