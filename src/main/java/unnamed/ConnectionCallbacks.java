/*
 * Service connection of a SnapServiceConnection: runs the connected event when the snap service is
 * bound and the disconnected event when its process goes away or the binding dies.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ConnectionCallbacks implements ServiceConnection {
    public final BindState state;
    public final Runnable connected;
    public final Runnable disconnected;

    public ConnectionCallbacks(BindState state, Runnable connected, Runnable disconnected) {
        this.state = state;
        this.connected = connected;
        this.disconnected = disconnected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connected.run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        disconnected.run();
    }

    @Override
    public void onBindingDied(ComponentName name) {
        disconnected.run();
    }
}
