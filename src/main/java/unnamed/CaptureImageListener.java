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

import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import java.nio.ByteBuffer;

public final class CaptureImageListener implements ImageReader.OnImageAvailableListener {
    /**
     * 0 selects photo handling; every other value selects preview draining.
     */
    public final byte mode;
    public final CaptureController controller;

    public CaptureImageListener(CaptureController controller, byte flag) {
        byte currentFlag = flag;
        this.mode = currentFlag;
        this.controller = controller;
    }


    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        byte localFlag = mode;
        CaptureController localThis = this.controller;
        ImageReader reader = imageReader;
        switch (localFlag) {
            case 0:
                // Images from another reader, or arriving while closed, paused or with no photo
                // awaited, are left in the reader untouched.
                if (reader == localThis.photoReader && !localThis.released && localThis.photoPending && !localThis.paused) {
                    byte[] bytes;
                    int remaining;
                    try {
                        Image image = imageReader.acquireNextImage();
                        if (image == null) {
                            if (image != null)
                                image.close();
                            return;
                        }
                        try {
                            // Only the first plane is read; its size is recorded and copied before
                            // get() moves the buffer position, since remaining() is zero
                            // afterwards.
                            ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                            localThis.bufferStats.record(byteBuffer.remaining());
                            remaining = byteBuffer.remaining();
                            byte[] bytes2 = new byte[remaining];
                            byteBuffer.get(bytes2);
                            bytes = bytes2;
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
                        RuntimeException e2 = e;
                        if (!localThis.released) {
                            localThis.fail(e2);
                            return;
                        }
                        return;
                    } catch (OutOfMemoryError oom) {
                        OutOfMemoryError error = oom;
                        if (localThis.released)
                            return;
                        UiMessageException error2 = UiMessage.error(2131361905);
                        error2.initCause(error);
                        localThis.fail(error2);
                        return;
                    }
                    // Cleared only after a successful copy, so earlier returns keep the photo
                    // marked as awaited.
                    localThis.photoPending = false;
                    if (localThis.resumeFocusPending && !localThis.released) {
                        int i = 0;
                        // The flag is cleared before the attempt, so focus is resumed at most once
                        // per photo even if the request below fails.
                        localThis.resumeFocusPending = (i != 0);
                        try {
                            // Sends a single preview-template request to the preview surface with
                            // the autofocus trigger set to cancel; failures are only logged and do
                            // not abort saving the photo.
                            CaptureRequest.Builder builder = localThis.cameraDevice.createCaptureRequest(1);
                            CaptureRequest.Builder captureRequestBuilder = builder;
                            CaptureRequest.Builder builder1 = captureRequestBuilder;
                            builder1.addTarget(localThis.previewReader.getSurface());
                            localThis.configureRequest(builder1);
                            builder1.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
                            CaptureRequest.Builder captureRequestBuilder2 = builder1;
                            CaptureRequest captureRequest12 = captureRequestBuilder2.build();
                            localThis.captureSession.capture(captureRequest12, null, localThis.handler);
                        } catch (Exception e4) {
                            Exception errorMessage2 = e4;
                            AppLog.warn("Cannot resume continuous photo focus", errorMessage2);
                        }
                    }
                    // The photo has arrived, so the pending timeout must not fire.
                    localThis.handler.removeCallbacks(localThis.photoTimeout);
                    // Only the first photo is reported as an event, with milliseconds since
                    // captureStartMs and the byte count.
                    if (localThis.photoCount == 1) {
                        localThis.eventLog.append("first_photo_encoded",
                                "outputMs=" + (SystemClock.uptimeMillis() - localThis.captureStartMs) + " bytes=" + remaining);
                    }
                    AppLog.log("Photo outputMs=" + (SystemClock.uptimeMillis() - localThis.captureStartMs) + ", bytes=" + remaining);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Saving runs on the executor with the timestamp taken here, and finishCapture
                    // is called after scheduling, not after the save completes.
                    localThis.executor.execute(new PhotoSaveTask(localThis, bytes, elapsedRealtime));
                    localThis.finishCapture();
                    return;
                }
                return;
            default:
                // Preview frames are only drained and discarded.
                if (reader == localThis.previewReader && !localThis.released) {
                    try {
                        Image latestImage = imageReader.acquireLatestImage();
                        if (latestImage != null) {
                            // Closing returns the buffer to the reader; ImageReader stops
                            // delivering once its image limit is held open.
                            latestImage.close();
                        }
                    } catch (RuntimeException error) {
                        if (!localThis.released) {
                            localThis.fail(error);
                        }
                    }
                }
                return;
        }
    }
}
