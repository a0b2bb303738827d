/*
 * The module's settings, as the settings screen stores them in the "settings" preferences: the
 * policy reads the shortcut ones back, and the snap service the capture ones.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ModuleConfig {
    public static final String PREFS = "settings";
    public static final String KEY_MODE = "mode";
    public static final String KEY_SHORTCUT = "shortcut_key";
    public static final String KEY_PRESS_MODE = "press_mode";
    /** Hold time of a press mode, in ms: this prefix and the press mode. */
    public static final String KEY_TRIGGER_DELAY = "trigger_delay_";
    public static final String KEY_SCREEN_OFF = "screen_off";
    public static final String KEY_SCREEN_ON = "screen_on";
    public static final String KEY_CONSUME_BEFORE_READY = "consume_before_ready";
    public static final String KEY_DIAGNOSTIC_LOGGING = "diagnostic_logging";
    public static final String KEY_CAMERA_ID = "camera_id";
    public static final String KEY_PHOTO_FORMAT = "photo_format";
    public static final String KEY_PHOTO_MODE = "photo_mode";
    public static final String KEY_PHOTO_RESOLUTION = "photo_resolution";
    public static final String KEY_VIDEO_RESOLUTION = "video_resolution";
    public static final String KEY_FRAME_RATE = "frame_rate";
    public static final String KEY_DESTINATION = "destination";
    public static final int MODE_OFF = 0;
    public static final int MODE_PHOTO = 1;
    public static final int MODE_VIDEO = 2;
    /** MediaStore folder of the captures when no destination is chosen. */
    public static final String DEFAULT_FOLDER = "DCIM/CameraSnap";

    public final int captureMode;
    public final int shortcut;
    public final int pressMode;
    /** Hold time in ms of each press mode 0 to 2; 0 keeps the system long-press timeout. */
    public final int[] holdTimes = new int[3];
    public final boolean screenOff;
    public final boolean screenOn;
    public final boolean consumeBeforeReady;
    public final boolean diagnosticLogging;
    /** Camera id, or "" for the first back camera. */
    public final String cameraSelection;
    /** "jpeg" or "heic". */
    public final String imageFormat;
    /** 1 takes the photo at once; 0 waits for focus and exposure first. */
    public final int photoMode;
    /** Photo size as "WxH", or "" for the largest. */
    public final String photoResolution;
    /** Video size as "WxH", or "" for the smallest supported. */
    public final String videoResolution;
    public final int frameRate;
    /** MediaStore relative path of the captures, or "" for DEFAULT_FOLDER. */
    public final String outputPath;

    public ModuleConfig(SharedPreferences prefs) {
        captureMode = prefs.getInt(KEY_MODE, MODE_OFF);
        shortcut = prefs.getInt(KEY_SHORTCUT, 0);
        pressMode = prefs.getInt(KEY_PRESS_MODE, 0);
        for (int mode = 0; mode < holdTimes.length; mode++) {
            // As the settings screen shows it: a missing entry is 0 for mode 0 and 1000 ms for the others.
            holdTimes[mode] = prefs.getInt(KEY_TRIGGER_DELAY + mode, mode == 0 ? 0 : 1000);
        }
        screenOff = prefs.getBoolean(KEY_SCREEN_OFF, true);
        screenOn = prefs.getBoolean(KEY_SCREEN_ON, true);
        consumeBeforeReady = prefs.getBoolean(KEY_CONSUME_BEFORE_READY, false);
        diagnosticLogging = prefs.getBoolean(KEY_DIAGNOSTIC_LOGGING, false);
        cameraSelection = prefs.getString(KEY_CAMERA_ID, "");
        imageFormat = prefs.getString(KEY_PHOTO_FORMAT, "jpeg");
        photoMode = prefs.getInt(KEY_PHOTO_MODE, 0);
        photoResolution = prefs.getString(KEY_PHOTO_RESOLUTION, "");
        videoResolution = prefs.getString(KEY_VIDEO_RESOLUTION, "");
        frameRate = prefs.getInt(KEY_FRAME_RATE, 30);
        outputPath = prefs.getString(KEY_DESTINATION, "");
    }

    /** Where the captures land, as shown to the user. */
    public String outputLabel() {
        return outputPath.isEmpty() ? DEFAULT_FOLDER : outputPath;
    }
}
