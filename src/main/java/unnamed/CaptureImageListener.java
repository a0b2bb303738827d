/*
 * Handles ImageReader callbacks for a CaptureController in one of two roles chosen by the mode
 * byte. Photo mode copies the JPEG-style single-plane bytes out of the image, clears the
 * controller's photoPending flag, optionally restarts focus, cancels the photo timeout and hands
 * the bytes to a PhotoSaveTask on the executor before calling finishCapture. Any other mode drains
 * the preview reader. Both paths read and write shared controller state (released, paused,
 * photoPending, resumeFocusPending) and report failures through onError unless the controller is
 * already closed.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import io.github.vay1314.camerasnap.R;

import java.nio.ByteBuffer;

public final class CaptureImageListener implements ImageReader.OnImageAvailableListener {
    /**
     * 0 selects photo handling; every other value selects preview draining.
     */
    public final byte mode;
    public final CaptureController controller;

    public CaptureImageListener(CaptureController controller, byte mode) {
        this.mode = mode;
        this.controller = controller;
    }


    @Override
    public final void onImageAvailable(ImageReader reader) {
        switch (mode) {
            case 0:
                // Images from another reader, or arriving while closed, paused or with no photo
                // awaited, are left in the reader untouched.
                if (reader == controller.photoReader && !controller.released && controller.photoPending && !controller.paused) {
                    byte[] bytes;
                    int remaining;
                    try {
                        Image image = reader.acquireNextImage();
                        if (image == null) {
                            return;
                        }
                        try {
                            // Only the first plane is read; its size is recorded and copied before
                            // get() moves the buffer position, since remaining() is zero
                            // afterwards.
                            ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                            controller.bufferStats.record(byteBuffer.remaining());
                            remaining = byteBuffer.remaining();
                            bytes = new byte[remaining];
                            byteBuffer.get(bytes);
                        } catch (Throwable th) {
                            try {
                                image.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                            throw th;
                        }
                        image.close();
                    } catch (RuntimeException e) {
                        if (!controller.released) {
                            controller.fail(e);
                        }
                        return;
                    } catch (OutOfMemoryError oom) {
                        if (controller.released)
                            return;
                        UiMessageException error = UiMessage.error(R.string.camera_photo_too_large);
                        error.initCause(oom);
                        controller.fail(error);
                        return;
                    }
                    // Cleared only after a successful copy, so earlier returns keep the photo
                    // marked as awaited.
                    controller.photoPending = false;
                    if (controller.resumeFocusPending && !controller.released) {
                        // The flag is cleared before the attempt, so focus is resumed at most once
                        // per photo even if the request below fails.
                        controller.resumeFocusPending = false;
                        try {
                            // Sends a single preview-template request to the preview surface with
                            // the autofocus trigger set to cancel; failures are only logged and do
                            // not abort saving the photo.
                            CaptureRequest.Builder builder = controller.cameraDevice.createCaptureRequest(
                                    CameraDevice.TEMPLATE_PREVIEW);
                            builder.addTarget(controller.previewReader.getSurface());
                            controller.configureRequest(builder);
                            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                            controller.captureSession.capture(builder.build(), null, controller.handler);
                        } catch (Exception e) {
                            AppLog.warn("Cannot resume continuous photo focus", e);
                        }
                    }
                    // The photo has arrived, so the pending timeout must not fire.
                    controller.handler.removeCallbacks(controller.photoTimeout);
                    // Only the first photo is reported as an event, with milliseconds since
                    // captureStartMs and the byte count.
                    if (controller.photoCount == 1) {
                        controller.eventLog.append("first_photo_encoded",
                                "outputMs=" + (SystemClock.uptimeMillis() - controller.captureStartMs) + " bytes=" + remaining);
                    }
                    AppLog.log("Photo outputMs=" + (SystemClock.uptimeMillis() - controller.captureStartMs) + ", bytes=" + remaining);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Saving runs on the executor with the timestamp taken here, and finishCapture
                    // is called after scheduling, not after the save completes.
                    controller.executor.execute(new PhotoSaveTask(controller, bytes, elapsedRealtime));
                    controller.finishCapture();
                    return;
                }
                return;
            default:
                // Preview frames are only drained and discarded.
                if (reader == controller.previewReader && !controller.released) {
                    try {
                        Image latestImage = reader.acquireLatestImage();
                        if (latestImage != null) {
                            // Closing returns the buffer to the reader; ImageReader stops
                            // delivering once its image limit is held open.
                            latestImage.close();
                        }
                    } catch (RuntimeException error) {
                        if (!controller.released) {
                            controller.fail(error);
                        }
                    }
                }
                return;
        }
    }
}
