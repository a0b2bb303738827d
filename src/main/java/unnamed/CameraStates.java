/*
 * Camera2 3A states. A state that the camera does not report (null) does not hold a capture back.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class CameraStates {
    private CameraStates() {
    }

    /** Exposure and white balance settled, and focus too when focusRequired. */
    public static boolean isConverged(boolean focusRequired, Integer afState, Integer aeState, Integer awbState) {
        boolean ae = aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED
                || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
        boolean awb = awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED
                || awbState == CaptureResult.CONTROL_AWB_STATE_LOCKED;
        boolean af = !focusRequired || afState == null
                || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
        return ae && awb && af;
    }
}
