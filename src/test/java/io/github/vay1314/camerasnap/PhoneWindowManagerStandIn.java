package io.github.vay1314.camerasnap;

import android.content.Context;
import android.view.KeyEvent;

/**
 * Stand-in for the system server's window manager policy: the fields the module reads and the two
 * methods it hooks. Its own key path passes every key to the user (1); keys records what reached it.
 */
public class PhoneWindowManagerStandIn {
    Context mContext;
    int mCurrentUserId;
    int keys;

    public void init(Context context, Object windowManagerFuncs) {
        mContext = context;
    }

    public int interceptKeyBeforeQueueing(KeyEvent event, int policyFlags) {
        keys++;
        return 1;
    }
}
