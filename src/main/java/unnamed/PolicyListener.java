/*
 * Screen and lock broadcasts, received on the policy thread, refresh the shortcut gate.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PolicyListener extends BroadcastReceiver {
    public final CameraSnapPolicy policy;

    public PolicyListener(CameraSnapPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        policy.logger.log("broadcast " + intent.getAction());
        policy.shortcutGate.refresh();
    }
}
