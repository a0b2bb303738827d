/*
 * Capture callback tied to one autofocus trigger request of a CaptureController. Each method
 * does nothing when the controller is released, when no trigger is pending, or when requestId
 * differs from the controller's active request, so callbacks for other requests leave the current
 * trigger alone. A started capture records its frame number in focusFrameMarker. An aborted or
 * failed capture resets it to 0 and writes a warning to both the Android log and the app log; the
 * failure message includes the reason code.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

public final class PhotoAfCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CaptureController controller;
    public final int requestId;

    @Override
    public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        if (!this.controller.released) {
            // Example: requestId 3 while currentRequestId is 4 is ignored.
            if (controller.photoFocusActive && this.requestId == controller.currentRequestId) {
                controller.focusFrameMarker = 0L;
                Log.w("CameraSnap", "Photo AF trigger aborted");
                AppLog.write("app", "Photo AF trigger aborted");
            }
        }
    }

    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        if (!this.controller.released) {
            if (controller.photoFocusActive && this.requestId == controller.currentRequestId) {
                // The frame number is stored here, not the timestamp.
                controller.focusFrameMarker = frameNumber;
            }
        }
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        if (!this.controller.released) {
            if (controller.photoFocusActive && this.requestId == controller.currentRequestId) {
                controller.focusFrameMarker = 0L;
                String message = "Photo AF trigger failed: reason=" + failure.getReason();
                Log.w("CameraSnap", message);
                AppLog.write("app", message);
            }
        }
    }

    public PhotoAfCaptureCallback(CaptureController controller, int requestId) {
        super();
        this.controller = controller;
        this.requestId = requestId;
    }
}
