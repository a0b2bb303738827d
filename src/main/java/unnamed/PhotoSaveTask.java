/*
 * Saves one encoded photo through MediaStore into the configured folder, as a pending entry that
 * is published once all its bytes are written; a failure removes the entry and ends the capture.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public final class PhotoSaveTask implements Runnable {
    public final CaptureController camera;
    public final byte[] bytes;
    public final long takenAt;

    public PhotoSaveTask(CaptureController camera, byte[] bytes, long takenAt) {
        this.camera = camera;
        this.bytes = bytes;
        this.takenAt = takenAt;
    }

    @Override
    public void run() {
        boolean heic = camera.photoReader != null
                && camera.photoReader.getImageFormat() == CameraSupport.imageFormat("heic");
        ContentResolver resolver = camera.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + (heic ? ".heic" : ".jpg"));
        values.put(MediaStore.MediaColumns.MIME_TYPE, heic ? "image/heic" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, camera.config.outputLabel());
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri == null) {
                throw new IOException("MediaStore refused the photo");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("Cannot write " + uri);
                }
                out.write(bytes);
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            camera.photoOutput = uri;
            camera.eventLog.append("photo_saved", "uri=" + uri + " bytes=" + bytes.length);
            camera.showMessage(camera.formatNotice);
        } catch (IOException | RuntimeException e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            camera.fail(e);
        }
    }
}
