/*
 * Event of a snap service connection (tag 0 connected, 1 disconnected), run on the policy thread.
 * Once connected the service runs a capture, so disconnect has to send it the stop request; a
 * disconnect of the live connection ends the capture on the policy side.
 */
package unnamed;

public final class ConnectionEvent implements Runnable {
    public final SnapServiceConnection connection;
    public final byte tag;

    public ConnectionEvent(SnapServiceConnection connection, byte tag) {
        this.connection = connection;
        this.tag = tag;
    }

    @Override
    public void run() {
        CameraSnapPolicy policy = ((BindState) connection.state).policy;
        if (policy.snapService != connection) {
            return;
        }
        if (tag == 0) {
            connection.started = true;
            if (policy.policyTrace != null) {
                policy.policyTrace.append("service_connected", "");
            }
        } else {
            policy.log("Snap service disconnected", 5);
            policy.stopSnapService();
        }
    }
}
