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

    public PostRunnable(CaptureController owner, Runnable task, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.handler.post(new PostRunnable(owner, task, (byte) 1));
                return;
            default:
                // nextRunAt is read when this step runs, not when it was first posted. A past time
                // clamps the delay to 0; e.g. nextRunAt 5000 at uptime 5200 runs at once.
                owner.handler.postDelayed(task, Math.max(0L, owner.nextRunAt - SystemClock.uptimeMillis()));
                return;
        }
    }
}
