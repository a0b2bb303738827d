/*
 * Stand-in for the Xposed framework host: keeps the hookers per method and runs a hooked call
 * through them in order, the last proceed invoking the original method by reflection. Logs go to
 * android.util.Log; remote preferences are the module app's own SharedPreferences, read through the
 * context given here (both run in one process under this host).
 */
package io.github.libxposed.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalHost implements XposedInterface {
    private final Map<Method, List<Hooker>> hooks = new HashMap<>();
    private final Context moduleContext;

    public LocalHost(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    @Override
    public synchronized void hook(Method origin, Hooker hooker) {
        origin.setAccessible(true);
        hooks.computeIfAbsent(origin, key -> new ArrayList<>()).add(0, hooker);
    }

    /** Calls origin on thisObject as a hooked call would run in the hooked process. */
    public Object call(Method origin, Object thisObject, Object... args) {
        List<Hooker> hookers;
        synchronized (this) {
            hookers = new ArrayList<>(hooks.getOrDefault(origin, List.of()));
        }
        return new LocalChain(origin, thisObject, Arrays.asList(args), hookers, 0).proceed();
    }

    @Override
    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        Log.println(priority, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public SharedPreferences getRemotePreferences(String group) {
        return moduleContext.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    private static final class LocalChain implements Chain {
        private final Method origin;
        private final Object thisObject;
        private final List<Object> args;
        private final List<Hooker> hookers;
        private final int index;

        LocalChain(Method origin, Object thisObject, List<Object> args, List<Hooker> hookers, int index) {
            this.origin = origin;
            this.thisObject = thisObject;
            this.args = args;
            this.hookers = hookers;
            this.index = index;
        }

        @Override
        public Object proceed() {
            if (index < hookers.size()) {
                return hookers.get(index).intercept(
                        new LocalChain(origin, thisObject, args, hookers, index + 1));
            }
            try {
                return origin.invoke(thisObject, args.toArray());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }

        @Override
        public List<Object> getArgs() {
            return args;
        }
    }
}
