package io.github.vay1314.camerasnap;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;

import io.github.libxposed.api.LocalHost;
import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The Xposed host's part: creates each entry that the module's META-INF/xposed/java_init.list names
 * (HookEntry), loads it into a system server whose window manager policy is
 * PhoneWindowManagerStandIn, runs the policy's init and hands it key events through the hooks.
 */
public final class SystemServerHost {
    public final LocalHost host;
    public final HookEntry entry;
    public final PhoneWindowManagerStandIn windowManager = new PhoneWindowManagerStandIn();
    private final Method init;
    private final Method interceptKey;

    public SystemServerHost(Context context) throws ReflectiveOperationException, IOException {
        host = new LocalHost(context);
        List<XposedModule> modules = new ArrayList<>();
        ClassLoader module = getClass().getClassLoader();
        try (BufferedReader list = new BufferedReader(new InputStreamReader(
                module.getResourceAsStream("META-INF/xposed/java_init.list"), StandardCharsets.UTF_8))) {
            // Each non-blank line names one module class, trimmed, which is built through its
            // constructor that takes an XposedInterface, with the LocalHost passed in.
            for (String name; (name = list.readLine()) != null; ) {
                if (!name.isBlank()) {
                    modules.add((XposedModule) module.loadClass(name.trim())
                            .getConstructor(XposedInterface.class).newInstance(host));
                }
            }
        }
        // Throws if no listed module is a HookEntry, since the tests read its policy.
        entry = (HookEntry) modules.stream().filter(HookEntry.class::isInstance).findFirst().orElseThrow();
        ClassLoader systemServer = new ClassLoader(module) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return name.equals(HookEntry.POLICY_CLASS)
                        ? PhoneWindowManagerStandIn.class : super.loadClass(name, resolve);
            }
        };
        for (XposedModule loaded : modules) {
            loaded.onSystemServerLoaded(systemServer);
        }
        // These are looked up separately from the Method objects the module hooked. LocalHost's
        // map still finds them, because Method.equals compares the declaring class, name and
        // parameter types.
        init = PhoneWindowManagerStandIn.class.getMethod("init", Context.class, Object.class);
        interceptKey = PhoneWindowManagerStandIn.class.getMethod(
                "interceptKeyBeforeQueueing", KeyEvent.class, int.class);
        // Goes through host.call rather than a direct call, so hooks on init run. The second
        // argument is passed as null.
        host.call(init, windowManager, context, null);
    }

    /** Runs the hooked key path; 0 means the key was consumed. */
    public int key(KeyEvent event) {
        return (Integer) host.call(interceptKey, windowManager, event, 0);
    }

    /** Waits until the policy's config and policy threads have run what was posted to them. */
    public void settle() throws InterruptedException {
        // Work run on one thread can post to the other. Three rounds of flushing both handlers
        // drain chains of up to three such hand-offs.
        for (int i = 0; i < 3; i++) {
            flush(entry.policy.configHandler);
            flush(entry.policy.policyHandler);
        }
    }

    private static void flush(Handler handler) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // If post fails because the looper is quitting, there is nothing to wait for. The wait is
        // bounded at 5 seconds, and a timeout is not reported.
        if (handler.post(done::countDown)) {
            done.await(5, TimeUnit.SECONDS);
        }
    }

    public static KeyEvent down(int keyCode) {
        // Down time and event time are the same, with repeat count 0, as for a fresh press.
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
    }

    public static KeyEvent up(KeyEvent down) {
        // Keeps the press's down time, so the event time minus the down time is how long the key
        // was held.
        return new KeyEvent(down.getDownTime(), SystemClock.uptimeMillis(), KeyEvent.ACTION_UP,
                down.getKeyCode(), 0);
    }
}
