/*
 * Starts the module the way the system server would, then prints what the policy decides for each
 * key. The shared preferences are set to photo mode with diagnostic logging on, and the keyguard
 * reports locked. A volume-down press is then held for 1500 ms, which shows whether a capture
 * starts and its service gets bound. The test then switches to off mode and sends the same key
 * again, so the two decisions can be compared.
 */
package io.github.vay1314.camerasnap;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CameraSnapPolicy;
import unnamed.ModuleConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The module start, as the Xposed host runs it: mvn test -Dtest=ModuleStartExample. Prints each
 * key's decision and what the policy did with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleStartExample {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's android.util.Log output to standard output, so the logging that
        // configure turns on shows up next to the printed lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Every KeyguardManager read during the run sees a locked screen.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        configure(app, ModuleConfig.MODE_PHOTO);
        SystemServerHost server = new SystemServerHost(app);
        // Kept so that its fields (mode, pressedKey, snapActive, snapService) can be printed after
        // each step.
        CameraSnapPolicy policy = server.entry.policy;
        System.out.println("policy created by " + policy.hookName);
        server.settle();

        KeyEvent down = SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN);
        int result = server.key(down);
        server.settle();
        System.out.println("volume down, mode " + policy.mode + ": " + decision(result)
                + ", press armed=" + (policy.pressedKey != null && policy.pressedKey.downTime == down.getDownTime()));
        // Moves the main looper's clock forward 1500 ms and runs any delayed tasks that fall due
        // in that window, which acts like holding the key down.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        server.settle();
        System.out.println("held 1500 ms: capture active=" + policy.snapActive + ", service bound="
                + (policy.snapService != null && policy.snapService.bound));
        Intent bound = shadowOf(app).getNextStartedService();
        // Checks the recorded intent against the manifest; "nothing" means no declared service
        // matches it.
        ResolveInfo service = app.getPackageManager().resolveService(bound, 0);
        System.out.println("bound " + bound.getComponent().flattenToShortString() + ", declared as "
                + (service == null ? "nothing" : service.serviceInfo.packageName + "/" + service.serviceInfo.name));
        System.out.println("volume down released: " + decision(server.key(SystemServerHost.up(down))));
        server.settle();

        // Changed while the policy is running, so the next key shows whatever mode the policy has
        // picked up.
        configure(app, ModuleConfig.MODE_OFF);
        server.settle();
        KeyEvent off = SystemServerHost.down(KeyEvent.KEYCODE_VOLUME_DOWN);
        System.out.println("volume down, mode " + policy.mode + ": " + decision(server.key(off)));
        System.out.println("policy stopped cleanly: " + policy.shutdownAndWait());
    }

    /**
     * commit writes synchronously, so the values are stored before the next step runs. Every call
     * also turns diagnostic logging back on.
     */
    static void configure(Application app, int mode) {
        app.getSharedPreferences(ModuleConfig.PREFS, 0).edit().putInt(ModuleConfig.KEY_MODE, mode)
                .putBoolean(ModuleConfig.KEY_DIAGNOSTIC_LOGGING, true).commit();
    }

    /**
     * Only 0 counts as consumed, and any other result is a key passed on.
     */
    static String decision(int result) {
        return result == 0 ? "consumed" : "passed through";
    }

}
