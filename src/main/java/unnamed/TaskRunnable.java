/*
 * Runnable chosen by kind: 0 fires the long-press timer of a ShortcutPolicy; 6 is the policy's
 * final shutdown task, which stops everything, quits the policy thread and counts the latch down,
 * clearing ok if the stop failed.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final AtomicBoolean ok;
    public final CountDownLatch latch;
    public final byte kind;

    public TaskRunnable(Object owner, AtomicBoolean ok, CountDownLatch latch, byte kind) {
        this.owner = owner;
        this.ok = ok;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ShortcutPolicy) owner).fire();
            return;
        }
        CameraSnapPolicy policy = (CameraSnapPolicy) owner;
        try {
            policy.stopAll();
            if (policy.listener != null) {
                policy.context.unregisterReceiver(policy.listener);
            }
            if (policy.callback != null) {
                policy.hookEntry.getRemotePreferences(ModuleConfig.PREFS)
                        .unregisterOnSharedPreferenceChangeListener(policy.callback);
            }
        } catch (RuntimeException e) {
            ok.set(false);
            policy.logError(6, "Policy shutdown failed", e);
        } finally {
            policy.policyThread.quitSafely();
            latch.countDown();
        }
    }
}
