/*
 * Settings change listener of the policy: any change asks for a configuration reload on the policy
 * thread.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PolicyCallback implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final CameraSnapPolicy policy;

    public PolicyCallback(CameraSnapPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        policy.policyHandler.post(new PolicyHolder(policy));
    }
}
