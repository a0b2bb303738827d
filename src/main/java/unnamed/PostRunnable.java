/*
 * Moves a task onto the controller's handler in two steps: kind 0 posts a kind 1 copy, which then
 * delays the task until the controller's nextRunAt uptime.
 */
package unnamed;

import android.os.SystemClock;

public final class PostRunnable implements Runnable {
    public final byte kind;

    public final CaptureController owner;

    public final Runnable task;

    public PostRunnable(CaptureController owner, Runnable runnable, byte b) {
        this.kind = b;
        this.owner = owner;
        this.task = runnable;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Runnable runnable = this.task;
        CaptureController captureController = this.owner;
        switch (b) {
            case 0:
                captureController.handler.post(new PostRunnable(captureController, runnable, (byte) 1));
                return;
            default:
                // nextRunAt is read when this step runs, not when it was first posted. A past time
                // clamps the delay to 0; e.g. nextRunAt 5000 at uptime 5200 runs at once.
                captureController.handler.postDelayed(runnable, Math.max(0L, captureController.nextRunAt - SystemClock.uptimeMillis()));
                return;
        }
    }
}
