/*
 * Posted by the key hook for the release of a consumed or deferred press. A release before the
 * long press fired only disarms the timer; a canceled release aborts the press and any capture;
 * the release of a press that started a video ends the recording, and
 * that of a photo drops the binding after a delay.
 */
package unnamed;

public final class ShortcutReleaseTask implements Runnable {
    public static final long PHOTO_STOP_DELAY_MS = 10000L;
    public final CameraSnapPolicy policy;
    public final boolean canceled;

    public ShortcutReleaseTask(CameraSnapPolicy policy, boolean canceled) {
        this.policy = policy;
        this.canceled = canceled;
    }

    @Override
    public void run() {
        ShortcutRequest request = policy.pressedKey;
        boolean fired = request != null && request.finished;
        policy.pressTimer.cancel();
        GestureDetector gate = policy.shortcutGate;
        gate.pressed = false;
        gate.refresh();
        if (canceled) {
            policy.logger.log("release_canceled fired=" + fired);
            policy.clearPress();
        } else if (!fired) {
            policy.logger.log("short_press");
            policy.keyState.reset();
        } else if (policy.snapService != null && policy.mode == ModuleConfig.MODE_VIDEO) {
            policy.logger.log("video_release");
            policy.stopSnapService();
        } else if (policy.snapService != null) {
            // A photo saves on its own; the binding is dropped once it had time to.
            policy.policyHandler.postDelayed(policy.stopTask, PHOTO_STOP_DELAY_MS);
        }
    }
}
