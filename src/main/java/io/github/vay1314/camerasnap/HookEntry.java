/*
 * Module entry: when the system server loads, hooks the window manager policy's init call (kind 1,
 * which creates the CameraSnapPolicy from its Context) and its key path (kind 0, which lets the
 * policy consume volume-key shortcut events).
 */
package io.github.vay1314.camerasnap;

import android.content.Context;
import android.view.KeyEvent;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;

import unnamed.CameraSnapKeyHooker;
import unnamed.CameraSnapPolicy;

public class HookEntry extends XposedModule {
    public static final String POLICY_CLASS = "com.android.server.policy.PhoneWindowManager";
    public static final String KEY_METHOD = "interceptKeyBeforeQueueing";
    public static final String INIT_METHOD = "init";

    /** Set when the policy cannot be created; the key hook then only runs the original call. */
    public volatile boolean bypass;
    public volatile CameraSnapPolicy policy;

    public HookEntry(XposedInterface base) {
        super(base);
    }

    @Override
    public void onSystemServerLoaded(ClassLoader classLoader) {
        try {
            Class<?> policyClass = classLoader.loadClass(POLICY_CLASS);
            for (Method method : policyClass.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 0) {
                    continue;
                }
                String tag = policyClass.getSimpleName() + "." + method.getName();
                if (method.getName().equals(KEY_METHOD) && types[0] == KeyEvent.class
                        && method.getReturnType() == int.class) {
                    hook(method, new CameraSnapKeyHooker(this, tag, (byte) 0));
                    log(4, "CameraSnap", "Hooked " + tag);
                } else if (method.getName().equals(INIT_METHOD) && types[0] == Context.class) {
                    hook(method, new CameraSnapKeyHooker(this, tag, (byte) 1));
                    log(4, "CameraSnap", "Hooked " + tag);
                }
            }
        } catch (ClassNotFoundException | RuntimeException e) {
            log(6, "CameraSnap", "Cannot hook the window manager policy", e);
        }
    }

    public synchronized void initPolicy(Context context, String tag) {
        if (policy != null || bypass) {
            return;
        }
        try {
            policy = new CameraSnapPolicy(context, this, tag);
        } catch (RuntimeException e) {
            bypass = true;
            log(6, "CameraSnap", "Cannot create policy from " + tag, e);
        }
    }
}
