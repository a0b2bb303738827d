/*
 * Camera2 capture callback that picks its behaviour by callbackType. Type 0 wraps a PendingCapture
 * and uses each completed result to drive the photo autofocus wait on that capture's
 * CaptureController. Type 1 wraps a CaptureController and reports capture failures through it. Any
 * other pairing of type and hook falls back to the base CaptureCallback. The focus path reads the
 * controller's shared fields (released, currentRequestId, captureSession, focusFrameMarker, focusMode),
 * updates its FocusTracker, and ends in either retryFocus() or finishFocus(outcome).
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.SystemClock;
import android.util.Log;

import io.github.vay1314.camerasnap.R;

public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    /**
     * Selects which hook does work and what target must hold: 0 expects a PendingCapture and 1 a
     * CaptureController, and the casts below fail on any other target.
     */
    public final byte callbackType;
    public final Object target;

    public CaptureCallbackWrapper(Object target, byte callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        switch (this.callbackType) {
            case 0:
                // Results that arrive after the controller is closed are dropped without touching
                // any state.
                PendingCapture pendingCapture = (PendingCapture) this.target;
                if (!pendingCapture.controller.released) {
                    int requestId = pendingCapture.requestId;
                    CaptureController captureController = pendingCapture.controller;
                    // Drops results from an older request or an older session, so only the
                    // controller's current request feeds the focus logic.
                    if (requestId == captureController.currentRequestId && cameraCaptureSession == captureController.captureSession) {
                        Integer afState = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
                        Integer aeState = totalCaptureResult.get(CaptureResult.CONTROL_AE_STATE);
                        Integer awbState = totalCaptureResult.get(CaptureResult.CONTROL_AWB_STATE);
                        // The flag makes sure the 3A states are logged once, for the first
                        // matching result only.
                        if (!captureController.firstResultLogged) {
                            captureController.firstResultLogged = true;
                            captureController.eventLog.append("preview_first_result", "af=" + afState + " ae=" + aeState + " awb=" + awbState);
                        }
                        if (captureController.photoFocusActive) {
                            long now = SystemClock.uptimeMillis();
                            // A marker still at Long.MAX_VALUE means no focus frame number was recorded
                            if (captureController.focusFrameMarker == Long.MAX_VALUE && now - captureController.focusTracker.lastTriggerTime >= 350L) {
                                // When 350 ms have passed since the last trigger and no marker was
                                // recorded, lowering it to 0 lets the next result pass the frame
                                // check below, which it could otherwise never pass.
                                captureController.focusFrameMarker = 0L;
                                Log.w("CameraSnap", "Photo AF frame marker missing; evaluating fresh preview metadata");
                                AppLog.write("app", "Photo AF frame marker missing; evaluating fresh preview metadata");
                            }
                            long frameNumber = totalCaptureResult.getFrameNumber();
                            // Results for frames before the marker are ignored and leave the
                            // tracker unchanged.
                            if (frameNumber >= captureController.focusFrameMarker) {
                                FocusTracker tracker = captureController.focusTracker;
                                // focusMode 0 turns the focus requirement off for the convergence
                                // check; any other mode turns it on.
                                boolean focusRequired = captureController.focusMode != 0;
                                tracker.afState = afState;
                                tracker.aeState = aeState;
                                tracker.awbState = awbState;
                                tracker.resultCount++;
                                // settled uses the check without the focus requirement, and
                                // settledSince holds the start of the current settled run, or -1
                                // while not settled.
                                boolean settled = CameraStates.isConverged(false, afState, aeState, awbState);
                                if (!settled) {
                                    tracker.settledSince = -1L;
                                } else if (tracker.settledSince < 0L) {
                                    tracker.settledSince = now;
                                }
                                // 1 keeps waiting, 3 retries focus, any other value finishes with that outcome
                                int outcome = 5;
                                // Once 1500 ms have passed since startTime the outcome stays 5 and
                                // focus finishes; e.g. startTime 1000 and now 2600 go straight to
                                // finishFocus(5).
                                if (now < tracker.startTime + 1500L) {
                                    // Before earliestCheckTime the result only waits, with outcome
                                    // 1.
                                    if (now >= tracker.earliestCheckTime) {
                                        if (CameraStates.isConverged(focusRequired, tracker.afState, tracker.aeState, tracker.awbState)) {
                                            // Outcome 2: converged with the focus requirement
                                            // applied.
                                            outcome = 2;
                                        } else {
                                            // AF states 5 and 6 are the unfocused states, 0 is inactive
                                            boolean unfocused = tracker.afState != null && (tracker.afState.intValue() == 5 || tracker.afState.intValue() == 6);
                                            boolean inactive = tracker.afState != null && tracker.afState.intValue() == 0
                                                    && (tracker.retried || now - tracker.startTime >= 700L);
                                            // Retries only when focus is required, AF is unfocused
                                            // or inactive, the states have stayed settled for 150
                                            // ms and 350 ms have passed since the last trigger.
                                            // Example: startTime 0, now 800, afState 0 and no
                                            // retry yet make inactive true (800 >= 700); if
                                            // settled since 600 with the last trigger at 0, the
                                            // outcome becomes 3.
                                            if (focusRequired && (unfocused || inactive) && settled && now - tracker.settledSince >= 150L
                                                    && now - tracker.lastTriggerTime >= 350L) {
                                                // Allows one retry only: the next time these
                                                // conditions hold, focus finishes with outcome 4.
                                                if (!tracker.retried) {
                                                    tracker.retried = true;
                                                    // Recording the trigger time restarts the 350 ms gap
                                                    // checked here and in the marker fallback.
                                                    tracker.lastTriggerTime = now;
                                                    outcome = 3;
                                                } else {
                                                    outcome = 4;
                                                }
                                            } else {
                                                outcome = 1;
                                            }
                                        }
                                    } else {
                                        outcome = 1;
                                    }
                                }
                                if (outcome == 3) {
                                    AppLog.log("Photo focus retry: ".concat(captureController.focusTracker.describe()));
                                    captureController.retryFocus();
                                } else if (outcome != 1) {
                                    captureController.finishFocus(outcome);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                super.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
        }
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        switch (this.callbackType) {
            // Ignores failures once the controller is closed; otherwise reports a session-config
            // error message that carries the failure reason.
            case 1:
                CaptureController captureController = (CaptureController) this.target;
                if (captureController.released) {
                    return;
                }
                captureController.fail(UiMessage.error(R.string.error_session_config, captureFailure.getReason()));
                return;
            default:
                super.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
                return;
        }
    }
}
