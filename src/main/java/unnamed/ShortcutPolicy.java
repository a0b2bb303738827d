/*
 * Long-press timer of the policy. armPress schedules timeoutRunnable for the press deadline; when it
 * fires while the condition still holds, the press is finished and the snap service is bound for a
 * capture in the configured mode. cancel disarms it.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import java.util.function.BooleanSupplier;

public final class ShortcutPolicy {
    public final PolicyHolder holder;
    public final PolicyHolder starter;
    public final BooleanSupplier condition;
    public final TaskRunnable timeoutRunnable = new TaskRunnable(this, null, null, (byte) 0);
    public boolean scheduled;

    public ShortcutPolicy(PolicyHolder holder, PolicyHolder starter, BooleanSupplier condition) {
        this.holder = holder;
        this.starter = starter;
        this.condition = condition;
    }

    public void cancel() {
        scheduled = false;
        holder.policy.policyHandler.removeCallbacks(timeoutRunnable);
    }

    public void fire() {
        scheduled = false;
        CameraSnapPolicy policy = starter.policy;
        ShortcutRequest request = policy.pressedKey;
        if (!condition.getAsBoolean()) {
            policy.logger.log("press_expired");
            return;
        }
        request.finished = true;
        policy.logger.log("press_fired key=" + request.keyCode + " mode=" + policy.mode);
        String session = Long.toString(SystemClock.elapsedRealtime());
        Intent intent = new Intent().setClassName("example.snapdev.camerasnap", "example.snapdev.camerasnap.SnapService")
                .putExtra("capture_session", session);
        SnapServiceConnection connection = new SnapServiceConnection(new BindState(policy, intent, session));
        policy.snapService = connection;
        policy.snapActive = true;
        policy.snapStartTime = SystemClock.uptimeMillis();
        policy.policyTrace = new EventLog(policy.logger);
        policy.policyTrace.append("policy_start", "session=" + session + " mode=" + policy.mode);
        try {
            if (!connection.connect()) {
                policy.log("Snap service could not be bound", 6);
                policy.stopSnapService();
            }
        } catch (RuntimeException e) {
            policy.logError(6, "Snap service could not start", e);
            policy.stopSnapService();
        }
    }
}
