/*
 * First setup of the policy on its own thread (kind 8): listens for settings changes and screen and
 * lock changes, then loads the configuration.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ContextTask implements Runnable {
    public final CameraSnapPolicy policy;
    public final Context context;
    public final byte kind;

    public ContextTask(CameraSnapPolicy policy, Context context, byte kind) {
        this.policy = policy;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraSnapPolicy policy = this.policy;
        try {
            policy.callback = new PolicyCallback(policy);
            policy.hookEntry.getRemotePreferences(ModuleConfig.PREFS)
                    .registerOnSharedPreferenceChangeListener(policy.callback);
            policy.listener = new PolicyListener(policy);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(policy.listener, filter, null, policy.policyHandler);
        } catch (RuntimeException e) {
            policy.logError(6, "Cannot listen for changes", e);
        }
        policy.requestConfigReload();
        policy.shortcutGate.refresh();
    }
}
