/*
 * Robolectric tests of the volume-down shortcut, driven through the hooked key path that
 * SystemServerHost runs. Each test writes mode and screen gates into the module's shared
 * preferences, then builds a fresh host. It sends down and up events through key(), which returns
 * 0 when the policy consumes a key and 1 when the key is passed on. hold() moves the main looper
 * clock so the delayed long-press trigger can fire. Every helper ends with settle(), so the config
 * and policy threads have run what was posted to them before any assertion reads policy state.
 */
package io.github.vay1314.camerasnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import example.snapdev.camerasnap.SnapService;

import unnamed.CameraSnapPolicy;
import unnamed.ModuleConfig;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    private Application app;
    private SystemServerHost server;
    /**
     * Taken from the host's HookEntry in start(), so tearDown can stop the policy's threads; every
     * test calls start before anything else.
     */
    private CameraSnapPolicy policy;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The lock screen is shown by default, so the locked-screen path is the normal case; the
        // last test unlocks it to check that gate.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Stops the policy threads of the host that the test built last; when a test builds two
        // hosts, it shuts the first one down itself.
        policy.shutdownAndWait();
    }

    private void start(int mode, boolean screenOff, boolean screenOn) throws Exception {
        // commit() writes synchronously, so the values are in place before the new host's module
        // reads its preferences.
        app.getSharedPreferences(ModuleConfig.PREFS, 0).edit()
                .putInt(ModuleConfig.KEY_MODE, mode)
                .putBoolean(ModuleConfig.KEY_SCREEN_OFF, screenOff)
                .putBoolean(ModuleConfig.KEY_SCREEN_ON, screenOn).commit();
        server = new SystemServerHost(app);
        policy = server.entry.policy;
        server.settle();
    }

    /**
     * Settling after the call means work that the key posted to the policy threads, such as
     * clearing keyState, is finished before the caller asserts.
     */
    private int key(KeyEvent event) throws InterruptedException {
        int result = server.key(event);
        server.settle();
        return result;
    }

    /**
     * Advances Robolectric's main looper clock by ms, which runs delayed runnables such as the
     * long-press trigger, then drains the policy threads.
     */
    private void hold(long ms) throws InterruptedException {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        server.settle();
    }

    @Test
    public void longPressStartsVideoAndReleaseStopsIt() throws Exception {
        start(ModuleConfig.MODE_VIDEO, true, true);
        KeyEvent down = SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN);

        // The down event is consumed at once, before any threshold is reached; the 1500 ms hold
        // then passes the default one-second threshold.
        assertEquals(0, key(down));
        hold(1500);

        // The first started service is the bind to the snap service; STOP follows on release as
        // the next started service.
        Intent bind = shadowOf(app).getNextStartedService();
        assertDeclaredSnapService(bind);
        assertTrue(policy.snapActive);
        assertTrue(policy.snapService.bound);
        assertEquals(0, key(SystemServerHost.up(down)));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("example.snapdev.camerasnap.STOP", stop.getAction());
        assertDeclaredSnapService(stop);
        assertFalse(policy.snapActive);
        assertNull(policy.snapService);
        assertEquals(0, server.windowManager.keys);
    }

    /**
     * Resolving through the package manager checks that the intent reaches the SnapService
     * component declared in the manifest, not just a class name.
     */
    private void assertDeclaredSnapService(Intent intent) {
        ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
        assertEquals(new ComponentName(app, SnapService.class),
                new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name));
    }

    @Test
    public void shortPressOtherKeysAndPowerStartNothing() throws Exception {
        start(ModuleConfig.MODE_PHOTO, true, true);
        KeyEvent shortPress = SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN);
        // A 100 ms press is released well before the threshold; holding a further 1500 ms
        // afterwards shows no delayed trigger still fires, and keyState.value is cleared.
        assertEquals(0, key(shortPress));
        hold(100);
        assertEquals(0, key(SystemServerHost.up(shortPress)));
        hold(1500);
        assertFalse(policy.snapActive);
        assertNull(policy.keyState.value);

        // While volume down is held, volume up and power are both passed on (1). The pending press
        // is dropped, so after 1500 ms nothing has started.
        KeyEvent pressed = SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(pressed);
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_UP)));
        assertNull(policy.keyState.value);
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_POWER)));
        hold(1500);
        assertFalse(policy.snapActive);
        assertEquals(2, server.windowManager.keys);
    }

    @Test
    public void holdTimeOfThePressModeIsTheThreshold() throws Exception {
        // The threshold is read from KEY_TRIGGER_DELAY with the press mode appended. With mode 1
        // at 700 ms, the trigger is still off at 600 ms and on at 800 ms; mode 2's 200 ms is not
        // used here.
        app.getSharedPreferences(ModuleConfig.PREFS, 0).edit().putInt(ModuleConfig.KEY_PRESS_MODE, 1)
                .putInt(ModuleConfig.KEY_TRIGGER_DELAY + 1, 700).putInt(ModuleConfig.KEY_TRIGGER_DELAY + 2, 200)
                .commit();
        start(ModuleConfig.MODE_VIDEO, true, true);
        KeyEvent down = SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(down);
        hold(600);
        assertFalse(policy.snapActive);
        hold(200);
        assertTrue(policy.snapActive);
        key(SystemServerHost.up(down));
        // The first host's threads are stopped before a second host is built on the same
        // preferences.
        policy.shutdownAndWait();

        // Nothing stored for the long press: one second.
        app.getSharedPreferences(ModuleConfig.PREFS, 0).edit().putInt(ModuleConfig.KEY_PRESS_MODE, 2)
                .remove(ModuleConfig.KEY_TRIGGER_DELAY + 2).commit();
        // Mode 2 now has no delay stored, so the one-second default applies: off at 900 ms, on at
        // 1100 ms.
        start(ModuleConfig.MODE_VIDEO, true, true);
        key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN));
        hold(900);
        assertFalse(policy.snapActive);
        hold(200);
        assertTrue(policy.snapActive);
    }

    @Test
    public void modeZeroPassesEveryKey() throws Exception {
        // MODE_OFF passes both volume keys on unconsumed and never starts a capture.
        start(ModuleConfig.MODE_OFF, true, true);
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_UP)));
        hold(1500);
        assertFalse(policy.snapActive);
    }

    @Test
    public void otherUserUnlockedOrGatedScreenIsNotConsumed() throws Exception {
        // Each gate is tried alone. The screen is off while KEY_SCREEN_OFF is false; then the
        // current user is 10 instead of 0; then the keyguard is unlocked. Each time the key is
        // passed on.
        start(ModuleConfig.MODE_PHOTO, false, true);
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN)));

        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        server.windowManager.mCurrentUserId = 10;
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN)));

        server.windowManager.mCurrentUserId = 0;
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        assertEquals(1, key(SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN)));
        hold(1500);
        assertFalse(policy.snapActive);
    }
}
