/*
 * Stand-in for the libxposed API's XposedModule: a module is built on the host's XposedInterface
 * and forwards hooking and logging to it; the host calls onSystemServerLoaded when the system
 * server's classes can be loaded.
 */
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public abstract class XposedModule implements XposedInterface {
    private final XposedInterface base;

    protected XposedModule(XposedInterface base) {
        this.base = base;
    }

    /** Called by the host once the system server's class loader is ready. */
    public void onSystemServerLoaded(ClassLoader classLoader) {
    }

    @Override
    public final void hook(Method origin, Hooker hooker) {
        base.hook(origin, hooker);
    }

    @Override
    public final void log(int priority, String tag, String msg) {
        base.log(priority, tag, msg);
    }

    @Override
    public final void log(int priority, String tag, String msg, Throwable tr) {
        base.log(priority, tag, msg, tr);
    }

    @Override
    public final SharedPreferences getRemotePreferences(String group) {
        return base.getRemotePreferences(group);
    }
}
