package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import example.snapdev.camerasnap.SnapService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.ShadowFrameImage.class)
public class CaptureTest {
    private Application app;
    private CameraStandIn.MediaStoreStandIn media;

    @Before
    public void setUp() {
        // Sends android.util.Log output to stdout, so the capture code's logs show in test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        media = CameraStandIn.install(app);
    }

    /**
     * Photo mode 1 is always written; the capture mode, video resolution and frame rate vary by
     * test.
     */
    private SnapService start(int mode, String resolution, int frameRate) {
        app.getSharedPreferences(ModuleConfig.PREFS, 0).edit()
                .putInt(ModuleConfig.KEY_MODE, mode)
                .putInt(ModuleConfig.KEY_PHOTO_MODE, 1)
                .putString(ModuleConfig.KEY_VIDEO_RESOLUTION, resolution)
                .putInt(ModuleConfig.KEY_FRAME_RATE, frameRate).commit();
        SnapService service = Robolectric.buildService(SnapService.class).create().get();
        // The session id "s1" is what a later STOP intent must carry to reach this capture.
        service.onBind(new Intent().putExtra("capture_session", "s1"));
        return service;
    }

    /**
     * Polls for up to 10 s. Each round runs pending main-looper tasks and sleeps 10 ms so
     * background threads can advance, and the test fails with "timed out" past the deadline.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void photoIsSavedThroughMediaStore() throws Exception {
        CaptureController controller = start(ModuleConfig.MODE_PHOTO, "", 30).controller;
        await(() -> controller.photoPending);
        // Starts with FF D8 and ends with FF D9, the JPEG start and end markers. The stored file
        // must match these seven bytes exactly.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        CameraStandIn.deliver(controller.photoReader, jpeg);
        await(() -> controller.photoOutput != null);
        ContentValues entry = media.entries.get(controller.photoOutput);
        assertEquals("image/jpeg", entry.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("DCIM/CameraSnap", entry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // IS_PENDING back at 0 shows the entry was finished after the bytes were written.
        assertEquals(0, (int) entry.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertArrayEquals(jpeg, media.read(controller.photoOutput));
    }

    @Test
    public void chosenPhotoResolutionSizesThePhoto() throws Exception {
        app.getSharedPreferences(ModuleConfig.PREFS, 0).edit()
                .putString(ModuleConfig.KEY_PHOTO_RESOLUTION, "2000x1500").commit();
        CaptureController controller = start(ModuleConfig.MODE_PHOTO, "", 30).controller;
        await(() -> controller.photoPending);
        // The reader uses the chosen 2000x1500 rather than the largest offered size, 4000x3000.
        assertEquals(2000, controller.photoReader.getWidth());
        assertEquals(1500, controller.photoReader.getHeight());
    }

    @Test
    public void fullStorageEndsCaptureWithMessage() throws Exception {
        // Zero free and available blocks. The capture is then released with the no-storage
        // message, and no MediaStore entry is made.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 0, 0);
        CaptureController controller = start(ModuleConfig.MODE_PHOTO, "", 30).controller;
        await(() -> controller.released && ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(io.github.vay1314.camerasnap.R.string.error_no_external_storage),
                ShadowToast.getTextOfLatestToast());
        assertTrue(media.entries.isEmpty());
    }

    @Test
    public void videoIsRecordedAtPickedProfileAndReported() throws Exception {
        SnapService service = start(ModuleConfig.MODE_VIDEO, "1920x1080", 60);
        CaptureController controller = service.controller;
        await(() -> controller.recording);
        // 1920x1080 is offered exactly and (60, 60) is an exact range, so the profile uses both,
        // with a positive bitrate.
        assertEquals("1920x1080", controller.videoProfile.size.sizeString());
        assertEquals(60, controller.videoProfile.targetFps);
        assertTrue(controller.videoProfile.bitrate > 0);
        // The STOP intent carries the same session, "s1", as the bind.
        service.onStartCommand(new Intent(SnapService.ACTION_STOP).putExtra("capture_session", "s1"), 0, 1);
        await(() -> controller.released && ShadowToast.getLatestToast() != null);
        assertEquals(0, (int) media.entries.get(controller.videoOutput).getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        String text = ShadowToast.getTextOfLatestToast();
        assertNotNull(text);
        // The toast names the save folder and includes 60.
        assertTrue(text, text.contains("DCIM/CameraSnap") && text.contains("60"));
    }
}
