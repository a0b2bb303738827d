/*
 * Reports an error of the policy's keyguard reads (kind 1) to the logs.
 */
package unnamed;

import java.util.function.Consumer;

public final class SessionCallback implements Consumer<RuntimeException> {
    public final CameraSnapPolicy policy;
    public final byte kind;

    public SessionCallback(CameraSnapPolicy policy, byte kind) {
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public void accept(RuntimeException error) {
        policy.logError(5, "Keyguard state unavailable", error);
    }
}
