/*
 * Checks that building the host gives a policy from the hooked init, and that an ordinary key
 * falls through to PhoneWindowManagerStandIn.
 */
package io.github.vay1314.camerasnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleStartTest {
    @Test
    public void hooksPolicyInitAndKeyPath() throws Exception {
        SystemServerHost server = new SystemServerHost(RuntimeEnvironment.getApplication());

        assertNotNull(server.entry.policy);
        assertEquals("PhoneWindowManagerStandIn.init", server.entry.policy.hookName);
        // KEYCODE_A is not handled, so the result is the window manager's own 1, and its keys
        // counter shows one key arrived.
        assertEquals(1, server.key(SystemServerHost.down(KeyEvent.KEYCODE_A)));
        assertEquals(1, server.windowManager.keys);
        server.entry.policy.shutdownAndWait();
    }
}
