/*
 * Hands the policy to its parts; run, posted to the policy thread, asks for a configuration reload.
 */
package unnamed;

public final class PolicyHolder implements Runnable {
    public final CameraSnapPolicy policy;

    public PolicyHolder(CameraSnapPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void run() {
        policy.requestConfigReload();
    }
}
