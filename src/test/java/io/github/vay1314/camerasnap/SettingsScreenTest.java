/*
 * Drives the settings screen through real clicks and checks the results in shared preferences, the
 * running policy, the package manager and the texts on screen. open, texts and click are also used
 * by SettingsScreenExample. Each test installs the camera first, so the screen has camera options
 * to list.
 */
package io.github.vay1314.camerasnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CameraStandIn;
import unnamed.ModuleConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /** Starts the screen and waits until the camera's options are read and shown. */
    static SettingsActivity open(ActivityController<SettingsActivity> controller) throws InterruptedException {
        // setup() runs the activity through create, start, resume and visible.
        SettingsActivity activity = controller.setup().get();
        // Polls up to 500 times, 10 ms apart, so about 5 s at most, while the screen reports
        // itself locked. When time runs out it just carries on, and the assertions that follow
        // fail.
        for (int i = 0; i < 500 && activity.isSettingsLocked(); i++) {
            Thread.sleep(10);
        }
        // Runs the main-thread work that was posted after the options were read, so the views show
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the visible views, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views with empty text are skipped. The walk is depth-first, parent before children, in
        // child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the row that shows text. */
    static void click(SettingsActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // A row's text is often a plain label, so the walk climbs parents until it reaches the
        // view that has the click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Only an exact text match counts, and the first one found in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choicesAreSavedAndReadByThePolicy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraStandIn.install(context);
        SystemServerHost server = new SystemServerHost(context);
        server.settle();
        SettingsActivity activity = open(Robolectric.buildActivity(SettingsActivity.class));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Module scope", "Version", "2.0.8", "Shortcut",
                "Capture", "Camera", "Back camera 0", "General", "Language", "About", "Project page")));

        // Choosing Video makes the video rows appear, and settle lets the policy read the changed
        // preferences.
        click(activity, "Video");
        click(activity, "Diagnostic logging");
        server.settle();
        assertEquals(ModuleConfig.MODE_VIDEO, server.entry.policy.mode);
        assertTrue(server.entry.policy.logger.debugSwitch.isEnabled());
        texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Video resolution", "1080P \u00b7 1920\u00d71080",
                "Frame rate", "60 fps", "Share diagnostic details")));
        click(activity, "60 fps");
        // A new ModuleConfig reads the value back from storage, which shows the click saved 60.
        assertEquals(60, new ModuleConfig(context.getSharedPreferences(ModuleConfig.PREFS, 0)).frameRate);
        server.entry.policy.shutdownAndWait();
    }

    @Test
    public void languageAndHiddenIconTakeEffect() throws Exception {
        CameraStandIn.install(RuntimeEnvironment.getApplication());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);
        SettingsActivity activity = open(controller);

        click(activity, "Hide launcher icon");
        // Hiding the icon works by disabling this launcher alias component.
        ComponentName launcher = new ComponentName(activity, SettingsActivity.LAUNCHER_ALIAS);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                activity.getPackageManager().getComponentEnabledSetting(launcher));

        click(activity, "Deutsch");
        // recreate() rebuilds the activity, so the new language is shown at once.
        List<String> texts = texts(controller.recreate().get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Sprache", "Deutsch", "Aufnahme")));
        // A brand-new activity still opens in German with the icon option on, which shows both
        // choices were saved.
        SettingsActivity shown = open(Robolectric.buildActivity(SettingsActivity.class));
        assertEquals(Locale.GERMAN, shown.getResources().getConfiguration().getLocales().get(0));
        assertTrue((Boolean) shown.iconHidden.getValue());
    }

    @Test
    public void unknownCameraIsNamedAndPhotoListsFollowIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraStandIn.install(context);
        // Camera id 5 is saved on purpose, since the screen reports it as not available on this
        // device.
        context.getSharedPreferences(ModuleConfig.PREFS, 0).edit().putString(ModuleConfig.KEY_CAMERA_ID, "5")
                .putInt(ModuleConfig.KEY_MODE, ModuleConfig.MODE_PHOTO).commit();
        SettingsActivity activity = open(Robolectric.buildActivity(SettingsActivity.class));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Camera 5 is not available on this device"));
        // The automatic size is the largest the capture takes, and HEIC is missing on this camera.
        assertTrue(texts.toString(), texts.containsAll(List.of("4000\u00d73000 \u00b7 12.0 MP",
                "This camera cannot save HEIC photos")));
        // An unavailable camera only gets a notice; the screen has no restriction and stays
        // editable.
        assertNull(activity.restrictionMessage());
        assertFalse(activity.isSettingsLocked());
    }

    @Test
    public void chosenFolderBecomesTheCapturePath() throws Exception {
        CameraStandIn.install(RuntimeEnvironment.getApplication());
        SettingsActivity activity = open(Robolectric.buildActivity(SettingsActivity.class));
        click(activity, "Save to");
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        // Builds a tree document URI for the external storage provider, in the form volume:path.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:DCIM/Holiday");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(tree));
        // Handles the result posted to the main looper, which stores the folder and updates the
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        // The primary volume prefix is removed, so "primary:DCIM/Holiday" is saved as
        // "DCIM/Holiday".
        assertEquals("DCIM/Holiday", new ModuleConfig(activity.getSharedPreferences(ModuleConfig.PREFS, 0)).outputPath);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(List.of("DCIM/Holiday", "Change")));
    }
}
