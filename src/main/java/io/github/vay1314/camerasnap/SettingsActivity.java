/*
 * The module's settings screen. It keeps each setting in a state holder that SettingsContent
 * draws from, saves every change in the "settings" preferences under ModuleConfig's keys (the
 * policy reloads them through its preference listener, the snap service reads them at each
 * capture), and reads the chosen camera's photo formats, sizes and frame rates in the background.
 * The language is applied to this screen's resources, the launcher icon is the Launcher alias, and
 * the colours follow the system's night mode.
 */
package io.github.vay1314.camerasnap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.DocumentsContract;
import android.util.Size;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import kotlin.jvm.functions.Function0;

import unnamed.AppLog;
import unnamed.CameraSupport;
import unnamed.ComposeSession;
import unnamed.ComposeTheme;
import unnamed.ContentInsets;
import unnamed.EdgeToEdgeStyle;
import unnamed.FpsRange;
import unnamed.IntValueParcelable;
import unnamed.LocalTheme;
import unnamed.ModuleConfig;
import unnamed.NumericOption;
import unnamed.Option;
import unnamed.Resolution;
import unnamed.SettingsContent;
import unnamed.SettingsItems;
import unnamed.StateHolder;
import unnamed.SystemBarStyle;
import unnamed.VideoResolutionKt;
import unnamed.VideoSize;

public class SettingsActivity extends Activity {
    /** Stability flags of this class as the screen's blocks read them. */
    public static final int stability = 8;
    public static final String KEY_LANGUAGE = "language";
    public static final String PROJECT_URL = "https://github.com/vay1314";
    public static final String LAUNCHER_ALIAS = "io.github.vay1314.camerasnap.Launcher";
    static final int REQUEST_DESTINATION = 1;

    public StateHolder diagnosticLogging;
    public StateHolder iconHidden;
    public StateHolder languageTag;
    public IntValueParcelable captureMode;
    public IntValueParcelable triggerMode;
    public StateHolder triggerDelays;
    public StateHolder primaryTriggerEnabled;
    public StateHolder secondaryTriggerEnabled;
    public StateHolder cameraOptions = new StateHolder(new ArrayList<Option>());
    public StateHolder cameraId;
    public StateHolder photoFormats = new StateHolder(new ArrayList<String>());
    public StateHolder photoFormat;
    public StateHolder photoResolutions = new StateHolder(new ArrayList<Resolution>());
    public StateHolder photoResolution;
    public IntValueParcelable photoMode;
    public StateHolder videoResolutions = new StateHolder(new ArrayList<Resolution>());
    public StateHolder videoResolution;
    public StateHolder frameRates = new StateHolder(new HashMap<String, List<NumericOption>>());
    public IntValueParcelable frameRate;
    public StateHolder destinationLabel;
    public StateHolder hasDestination;
    public StateHolder appVersion;
    public StateHolder buildDetails;
    /** True while the camera's options are being read. */
    public final StateHolder cameraLoading = new StateHolder(true);
    /** Why the camera's options could not be read, or null. */
    public final StateHolder cameraProblem = new StateHolder(null);

    private SharedPreferences prefs;
    private ComposeSession composer;

    @Override
    protected void attachBaseContext(Context base) {
        String tag = base.getSharedPreferences(ModuleConfig.PREFS, MODE_PRIVATE).getString(KEY_LANGUAGE, "");
        if (!tag.isEmpty()) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocales(LocaleList.forLanguageTags(tag));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComposeTheme theme = ComposeTheme.of(this);
        // The platform's switches and radio buttons take their colours from the window's theme.
        setTheme(theme.dark ? android.R.style.Theme_DeviceDefault_NoActionBar
                : android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(ModuleConfig.PREFS, MODE_PRIVATE);
        ModuleConfig config = new ModuleConfig(prefs);
        diagnosticLogging = new StateHolder(config.diagnosticLogging);
        iconHidden = new StateHolder(getPackageManager().getComponentEnabledSetting(launcher())
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        languageTag = new StateHolder(prefs.getString(KEY_LANGUAGE, ""));
        captureMode = new IntValueParcelable(config.captureMode);
        triggerMode = new IntValueParcelable(config.pressMode);
        Map<Integer, Integer> delays = new HashMap<>();
        for (int mode = 0; mode <= 2; mode++) {
            if (prefs.contains(ModuleConfig.KEY_TRIGGER_DELAY + mode)) {
                delays.put(mode, prefs.getInt(ModuleConfig.KEY_TRIGGER_DELAY + mode, 0));
            }
        }
        triggerDelays = new StateHolder(delays);
        primaryTriggerEnabled = new StateHolder(config.screenOff);
        secondaryTriggerEnabled = new StateHolder(config.screenOn);
        cameraId = new StateHolder(config.cameraSelection);
        photoFormat = new StateHolder(config.imageFormat);
        photoResolution = new StateHolder(prefs.getString(ModuleConfig.KEY_PHOTO_RESOLUTION, ""));
        photoMode = new IntValueParcelable(config.photoMode);
        videoResolution = new StateHolder(config.videoResolution);
        frameRate = new IntValueParcelable(config.frameRate);
        destinationLabel = new StateHolder(config.outputLabel());
        hasDestination = new StateHolder(!config.outputPath.isEmpty());
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        appVersion = new StateHolder(version);
        buildDetails = new StateHolder(Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")");

        new EdgeToEdgeStyle().apply(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0), getWindow(),
                getWindow().getDecorView(), theme.dark, theme.dark);
        composer = new ComposeSession(this);
        composer.provide(LocalTheme.CURRENT, theme);
        composer.root.setBackgroundColor(theme.background);
        setContentView(composer.root);
        SettingsContent content = new SettingsContent(this, (byte) 0);
        composer.setContent(new ContentInsets(0, 0), content);
        composer.root.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            float density = getResources().getDisplayMetrics().density;
            composer.setContent(new ContentInsets(bars.top / density, bars.bottom / density), content);
            return windowInsets;
        });
        loadCamera();
    }

    @Override
    protected void onDestroy() {
        composer.dispose();
        super.onDestroy();
    }

    private ComponentName launcher() {
        return new ComponentName(getPackageName(), LAUNCHER_ALIAS);
    }

    /** Reads the chosen camera's options on a worker thread; the lists are locked meanwhile. */
    void loadCamera() {
        cameraLoading.setValue(true);
        String selection = (String) cameraId.getValue();
        String format = (String) photoFormat.getValue();
        new Thread(() -> {
            try {
                readCamera(selection, format);
                cameraProblem.setValue(null);
            } catch (Exception e) {
                AppLog.warn("Cannot read the camera's options", e);
                cameraProblem.setValue(getString(R.string.camera_unavailable, String.valueOf(e.getMessage())));
            }
            cameraLoading.setValue(false);
        }, "CameraSnapSettings").start();
    }

    private void readCamera(String selection, String format) throws Exception {
        CameraManager manager = getSystemService(CameraManager.class);
        List<Option> options = new ArrayList<>();
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            int label = facing == null ? R.string.camera_external
                    : facing == CameraCharacteristics.LENS_FACING_BACK ? R.string.camera_back
                    : facing == CameraCharacteristics.LENS_FACING_FRONT ? R.string.camera_front
                    : R.string.camera_external;
            options.add(new Option(id, getString(label, id)));
        }
        cameraOptions.setValue(options);
        // With no camera chosen, the list shows the one the capture opens.
        String id = CameraSupport.selectCameraId(manager, selection);
        if (selection.isEmpty()) {
            cameraId.setValue(id);
        }
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List<String> formats = new ArrayList<>();
        formats.add("jpeg");
        if (!CameraSupport.outputSizes(map, "heic").isEmpty()) {
            formats.add("heic");
        }
        photoFormats.setValue(formats);
        List<Resolution> photoSizes = new ArrayList<>();
        for (Size size : CameraSupport.outputSizes(map, formats.contains(format) ? format : "jpeg")) {
            photoSizes.add(new VideoSize(size.getWidth(), size.getHeight()));
        }
        photoSizes.sort(Comparator.comparingLong(Resolution::pixelCount).reversed());
        photoResolutions.setValue(photoSizes);
        List<Resolution> videoSizes = new ArrayList<>();
        Map<String, List<NumericOption>> rates = new LinkedHashMap<>();
        List<VideoSize> supported = VideoResolutionKt.getSupportedVideoSizes(characteristics);
        // Without a size chosen, or with one this camera lacks, the list shows the one the capture takes.
        try {
            videoResolution.setValue(VideoResolutionKt.pickVideoSize((String) videoResolution.getValue(), supported)
                    .key());
        } catch (RuntimeException noSize) {
            // None of the sizes is one the capture records; the list shows none chosen.
        }
        for (VideoSize size : supported) {
            videoSizes.add(size);
            TreeSet<Integer> fps = new TreeSet<>();
            for (FpsRange range : VideoResolutionKt.getSupportedFpsRanges(characteristics, size)) {
                fps.add(range.max);
            }
            List<NumericOption> sizeRates = new ArrayList<>();
            for (int value : fps) {
                sizeRates.add(new NumericOption(value));
            }
            rates.put(size.key(), sizeRates);
        }
        videoResolutions.setValue(videoSizes);
        frameRates.setValue(rates);
    }

    public boolean isSettingsLocked() {
        return (Boolean) cameraLoading.getValue();
    }

    public String restrictionMessage() {
        return (String) cameraProblem.getValue();
    }

    /** A shortcut mode's radio row. */
    public void modeOption(String title, String description, boolean selected, Function0 onClick,
            ComposeSession composer, int flags) {
        SettingsItems.radioRow(title, description, selected, true, onClick, composer);
    }

    public void setIconHidden(boolean hidden) {
        getPackageManager().setComponentEnabledSetting(launcher(), hidden
                ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        iconHidden.setValue(hidden);
    }

    public void setDiagnosticLogging(boolean enabled) {
        prefs.edit().putBoolean(ModuleConfig.KEY_DIAGNOSTIC_LOGGING, enabled).apply();
        diagnosticLogging.setValue(enabled);
    }

    /** Saves the language and shows the screen again in it. */
    public void setLanguageTag(String tag) {
        prefs.edit().putString(KEY_LANGUAGE, tag).commit();
        languageTag.setValue(tag);
        recreate();
    }

    public void setCaptureMode(int mode) {
        prefs.edit().putInt(ModuleConfig.KEY_MODE, mode).apply();
        captureMode.setValue(mode);
    }

    public void setTriggerMode(int mode) {
        prefs.edit().putInt(ModuleConfig.KEY_PRESS_MODE, mode).apply();
        triggerMode.setValue(mode);
    }

    /** The hold time of the current press type. */
    public void setTriggerDelay(int millis) {
        int mode = triggerMode.value();
        prefs.edit().putInt(ModuleConfig.KEY_TRIGGER_DELAY + mode, millis).apply();
        Map<Integer, Integer> delays = new HashMap<>((Map<Integer, Integer>) triggerDelays.getValue());
        delays.put(mode, millis);
        triggerDelays.setValue(delays);
    }

    public void setPrimaryTriggerEnabled(boolean enabled) {
        prefs.edit().putBoolean(ModuleConfig.KEY_SCREEN_OFF, enabled).apply();
        primaryTriggerEnabled.setValue(enabled);
    }

    public void setSecondaryTriggerEnabled(boolean enabled) {
        prefs.edit().putBoolean(ModuleConfig.KEY_SCREEN_ON, enabled).apply();
        secondaryTriggerEnabled.setValue(enabled);
    }

    public void setCameraId(String id) {
        prefs.edit().putString(ModuleConfig.KEY_CAMERA_ID, id).apply();
        cameraId.setValue(id);
        loadCamera();
    }

    public void setPhotoFormat(String format) {
        prefs.edit().putString(ModuleConfig.KEY_PHOTO_FORMAT, format).apply();
        photoFormat.setValue(format);
        loadCamera();
    }

    public void setPhotoResolution(String key) {
        prefs.edit().putString(ModuleConfig.KEY_PHOTO_RESOLUTION, key).apply();
        photoResolution.setValue(key);
    }

    public void setPhotoMode(int mode) {
        prefs.edit().putInt(ModuleConfig.KEY_PHOTO_MODE, mode).apply();
        photoMode.setValue(mode);
    }

    public void setVideoResolution(String key) {
        prefs.edit().putString(ModuleConfig.KEY_VIDEO_RESOLUTION, key).apply();
        videoResolution.setValue(key);
    }

    public void setFrameRate(int fps) {
        prefs.edit().putInt(ModuleConfig.KEY_FRAME_RATE, fps).apply();
        frameRate.setValue(fps);
    }

    /** Asks for a folder; a folder of the shared storage becomes the captures' MediaStore path. */
    public void chooseDestination() {
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_DESTINATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DESTINATION || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A tree of the shared storage has the document id "primary:DCIM/Folder".
        String documentId = DocumentsContract.getTreeDocumentId(data.getData());
        String path = documentId.substring(documentId.indexOf(':') + 1);
        prefs.edit().putString(ModuleConfig.KEY_DESTINATION, path).apply();
        ModuleConfig config = new ModuleConfig(prefs);
        destinationLabel.setValue(config.outputLabel());
        hasDestination.setValue(!config.outputPath.isEmpty());
    }

    public void openProject() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PROJECT_URL)));
        } catch (ActivityNotFoundException e) {
            AppLog.warn("No browser for the project page", e);
        }
    }

    /** Shares the version, the device and the saved settings as text. */
    public void shareDiagnostics() {
        StringBuilder text = new StringBuilder("CameraSnap ").append(appVersion.getValue()).append('\n')
                .append(buildDetails.getValue()).append('\n');
        for (Map.Entry<String, ?> entry : new java.util.TreeMap<>(prefs.getAll()).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(send, getString(R.string.diagnostic_share)));
    }
}
