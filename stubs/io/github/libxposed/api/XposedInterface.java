/*
 * Stand-in for the libxposed API's XposedInterface (io.github.libxposed:api is not served here):
 * only the members this module calls. A Hooker intercepts a hooked call through its Chain.
 */
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.List;

public interface XposedInterface {
    int API = 101;

    interface Hooker {
        Object intercept(Chain chain);
    }

    interface Chain {
        /** Runs the next hooker, or the hooked method itself after the last one. */
        Object proceed();

        Object getThisObject();

        List<Object> getArgs();
    }

    /** Routes every later call of origin through hooker, outermost hooker last hooked. */
    void hook(Method origin, Hooker hooker);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, Throwable tr);

    /** The preferences that the module's own app writes under group. */
    SharedPreferences getRemotePreferences(String group);
}
