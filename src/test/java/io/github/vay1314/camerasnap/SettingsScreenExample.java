/*
 * Renders the settings screen to a PNG and prints its visible texts. The saved mode and the night
 * qualifier come from system properties, so other layouts can be viewed without changing code.
 */
package io.github.vay1314.camerasnap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CameraStandIn;

/**
 * The settings screen as a user opens it: mvn test -Dtest=SettingsScreenExample. Writes
 * target/settings-screen.png and prints the visible texts (the system property settings.mode=2
 * shows the video options, settings.night=true the dark colours).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp-xhdpi")
public class SettingsScreenExample {
    @Test
    public void run() throws Exception {
        CameraStandIn.install(RuntimeEnvironment.getApplication());
        // Integer.getInteger reads the system property settings.mode, and photo mode 1 is used
        // when it is missing.
        RuntimeEnvironment.getApplication().getSharedPreferences(unnamed.ModuleConfig.PREFS, 0).edit()
                .putInt(unnamed.ModuleConfig.KEY_MODE, Integer.getInteger("settings.mode", 1)).commit();
        if (Boolean.getBoolean("settings.night")) {
            // The "+" adds night mode to the current qualifiers instead of replacing them.
            RuntimeEnvironment.setQualifiers("+night");
        }
        SettingsActivity activity = SettingsScreenTest.open(Robolectric.buildActivity(SettingsActivity.class));
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, which open has set by this point.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/settings-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        for (String text : SettingsScreenTest.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
