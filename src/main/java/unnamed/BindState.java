/*
 * What a SnapServiceConnection binds: the policy whose context and handler it uses, the intent that
 * names the snap service, the capture session that the stop request carries, and the connection
 * callbacks once connect made them.
 */
package unnamed;

import android.content.Intent;

public final class BindState {
    public final CameraSnapPolicy policy;
    public final Intent intent;
    public final String captureSession;
    public ConnectionCallbacks connection;

    public BindState(CameraSnapPolicy policy, Intent intent, String captureSession) {
        this.policy = policy;
        this.intent = intent;
        this.captureSession = captureSession;
    }
}
