/*
 * Intercepts a hooked key-handling call and decides, through the CameraSnapPolicy held by
 * HookEntry, whether a volume-key shortcut event is consumed or passed on to the original call.
 * The policy is created lazily: either by the initializing kind after its hooked call returns, or
 * on the first key from the hooked object's mContext field. On the key path the hooker reads the
 * current user from mCurrentUserId and records presses as PendingPress in the policy's keyState
 * under its lock. Press, release, timeout and state work is posted to the policy handler, so the
 * hook thread only decides and records.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.github.libxposed.api.XposedInterface;
import io.github.vay1314.camerasnap.HookEntry;

import java.lang.reflect.Field;

/**
 * Xposed hooker; kind 0 filters key events through the capture policy, any other kind
 * initializes the policy from the hooked call's context argument.
 */
public final class CameraSnapKeyHooker implements XposedInterface.Hooker {
    /**
     * Selects the branch in intercept: 0 filters key events, and any other value initializes the
     * policy.
     */
    public final byte kind;
    public final HookEntry entry;
    /**
     * Passed to initPolicy on both branches.
     */
    public final String tag;

    public CameraSnapKeyHooker(HookEntry entry, String tag, byte kind) {
        this.kind = kind;
        this.entry = entry;
        this.tag = tag;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) {
        switch (kind) {
            case 0: {
            Object result;
            // With bypass set, the original call runs untouched and no policy is created or
            // consulted.
            if (entry.bypass) {
                result = chain.proceed();
            } else {
                CameraSnapPolicy policy = entry.policy;
                // Lazy creation: if no class in the hierarchy declares mContext, the error is
                // logged at priority 6. The key then passes through unfiltered, because the policy
                // stays null.
                if (policy == null) {
                    obtainContext: {
                        try {
                            // Walks up the class hierarchy for the first declared mContext.
                            Object thisObject = chain.getThisObject();
                            Class<?> type = thisObject.getClass();
                            while (type != null) {
                                Object value;
                                try {
                                    Field field = type.getDeclaredField("mContext");
                                    field.setAccessible(true);
                                    value = field.get(thisObject);
                                } catch (NoSuchFieldException e) {
                                    // A missing field moves the search up one class; setAccessible
                                    // lets a private field be read.
                                    type = type.getSuperclass();
                                    continue;
                                }
                                entry.initPolicy((Context) value, tag);
                                break obtainContext;
                            }
                            // Reached only after the walk passes Object without finding the field,
                            // so the catch below logs it.
                            throw new NoSuchFieldException("mContext");
                        } catch (ReflectiveOperationException e) {
                            entry.log(6, "CameraSnap",
                                    "Cannot obtain policy context", e);
                        }
                    }
                    // Re-read because initPolicy is what fills entry.policy.
                    policy = entry.policy;
                }
                if (policy != null) {
                    // Stays 0 when no class declares mCurrentUserId or reflection fails, because
                    // that failure is ignored.
                    int userId = 0;
                    readUserId: {
                        try {
                            Object thisObject = chain.getThisObject();
                            Class<?> type = thisObject.getClass();
                            while (type != null) {
                                Object value;
                                try {
                                    Field field = type.getDeclaredField("mCurrentUserId");
                                    field.setAccessible(true);
                                    value = field.get(thisObject);
                                } catch (NoSuchFieldException e) {
                                    type = type.getSuperclass();
                                    continue;
                                }
                                userId = (Integer) value;
                                break readUserId;
                            }
                            throw new NoSuchFieldException("mCurrentUserId");
                        } catch (ReflectiveOperationException ignored) {
                        }
                    }
                    // The key event is taken from the first argument of the hooked call.
                    KeyEvent event = (KeyEvent) chain.getArgs().get(0);
                    boolean consume;
                    decide: {
                        // A released policy never consumes anything.
                        if (!policy.released) {
                            int keyCode = event.getKeyCode();
                            boolean up = event.getAction() == KeyEvent.ACTION_UP;
                            boolean shortcutLocked = policy.shortcutGate.isLocked();
                            // Capture is allowed only when the shortcut gate is locked and the
                            // screen check on snapActive passes.
                            boolean captureGateActive = shortcutLocked
                                    && policy.isScreenActive(policy.snapActive);
                            // Logs only first events of volume keys, never their auto-repeats.
                            if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                                    && event.getRepeatCount() == 0) {
                                long longPressTimeout = ViewConfiguration.getLongPressTimeout();
                                // A threshold of 0 from shortcut and press mode is logged as the
                                // system long-press timeout instead.
                                int threshold = ModifierBase.longPressThreshold(
                                        policy.shortcut, policy.pressMode);
                                policy.logger.log("key=" + keyCode
                                        + " action=" + (up ? "up" : "down")
                                        + " heldMs=" + Math.max(0L,
                                        event.getEventTime() - event.getDownTime())
                                        + " thresholdMs=" + (threshold != 0 ? threshold : longPressTimeout)
                                        + " canceled=" + event.isCanceled()
                                        + " user=" + userId
                                        + " mode=" + policy.mode + " shortcut=" + policy.shortcut
                                        + " ready=" + policy.configReady
                                        + " locked=" + shortcutLocked
                                        + " lockState=" + policy.shortcutGate.lockState
                                        + " captureAllowed=" + captureGateActive
                                        + " captureActive=" + policy.snapActive
                                        + " screenOff=" + policy.screenState.screenOff
                                        + " screenOn=" + policy.screenState.screenOn);
                            }
                            if (up) {
                                // Takes the pending press if this release belongs to it.
                                ShaderHolder keyState = policy.keyState;
                                long downTime = event.getDownTime();
                                PendingPress pendingPress;
                                synchronized (keyState) {
                                    pendingPress = (PendingPress) keyState.value;
                                    // Matching both keyCode and downTime ties this release to the
                                    // exact down that stored the press. A release from another key
                                    // or gesture leaves the pending press in place.
                                    if (pendingPress != null && pendingPress.keyCode == keyCode
                                            && pendingPress.downTime == downTime) {
                                        keyState.value = null;
                                    } else {
                                        pendingPress = null;
                                    }
                                }
                                // Only presses that were consumed or deferred get a release task.
                                // It is marked canceled if the event was canceled, the user is not
                                // 0, or capture is no longer allowed. The up is consumed exactly
                                // when its down was.
                                if (pendingPress != null && (pendingPress.consume || pendingPress.deferred)) {
                                    boolean canceled = event.isCanceled() || userId != 0 || !captureGateActive;
                                    policy.policyHandler.post(new
                                        ShortcutReleaseTask(policy, canceled));
                                    consume = pendingPress.consume;
                                    break decide;
                                }
                            }
                            // Auto-repeats of a consumed pending press keep being consumed. If the
                            // user changed or capture became disallowed, state task 3 is posted,
                            // but the repeat is still swallowed.
                            if (event.getRepeatCount() > 0) {
                                ShaderHolder keyState = policy.keyState;
                                long downTime = event.getDownTime();
                                boolean heldPress;
                                synchronized (keyState) {
                                    PendingPress pendingPress = (PendingPress) keyState.value;
                                    heldPress = pendingPress != null && pendingPress.keyCode == keyCode
                                            && pendingPress.downTime == downTime && pendingPress.consume;
                                }
                                if (heldPress) {
                                    if (userId != 0 || !captureGateActive) {
                                        policy.policyHandler.post(new
                                                CameraStateTask(policy, (byte) 3));
                                    }
                                    consume = true;
                                    break decide;
                                }
                            }
                            boolean volumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                            // Shortcut handling runs only for user 0 with capture allowed; every
                            // other case resets key state and posts state 3 in the final else.
                            if (userId == 0 && captureGateActive) {
                                // The power key resets key state, posts state 3 and always passes
                                // through.
                                if (keyCode == KeyEvent.KEYCODE_POWER) {
                                    policy.logger.log("capture_canceled power_key");
                                    policy.keyState.reset();
                                    policy.policyHandler.post(new
                                            CameraStateTask(policy, (byte) 3));
                                    consume = false;
                                } else {
                                    int shortcut = policy.shortcut;
                                    int expectedKey = KeyEvent.KEYCODE_VOLUME_DOWN;
                                    // A shortcutKey value of 1 selects volume up; any other value
                                    // keeps volume down.
                                    if (ModifierBase.shortcutKey(shortcut) == 1) {
                                        expectedKey = KeyEvent.KEYCODE_VOLUME_UP;
                                    }
                                    // Before config is ready, a first volume down is recorded as a
                                    // deferred PendingPress. If a press of a different key is
                                    // already pending, both are dropped instead.
                                    if (!policy.configReady) {
                                        if (volumeKey && event.getAction() == KeyEvent.ACTION_DOWN
                                                && event.getRepeatCount() == 0) {
                                            ShaderHolder keyState = policy.keyState;
                                            boolean otherKeyPending;
                                            synchronized (keyState) {
                                                PendingPress pendingPress = (PendingPress) keyState.value;
                                                otherKeyPending = pendingPress != null
                                                        && pendingPress.keyCode != keyCode;
                                            }
                                            if (!otherKeyPending) {
                                                policy.logShortcutRejected(keyCode, userId);
                                                // Consumes early only when consumeBeforeReady is
                                                // set, mode is not 0 and the key is the expected
                                                // one. The up branch later returns the same
                                                // decision.
                                                consume = policy.consumeBeforeReady && policy.mode != 0
                                                        && keyCode == expectedKey;
                                                ShaderHolder pressState = policy.keyState;
                                                long downTime = event.getDownTime();
                                                // Down time translated to the elapsed-realtime clock.
                                                long downRealtime = SystemClock.elapsedRealtime()
                                                        - Math.max(0L,
                                                        SystemClock.uptimeMillis() - event.getDownTime());
                                                synchronized (pressState) {
                                                    pressState.value = new PendingPress(keyCode, downTime,
                                                            consume, true, downRealtime);
                                                }
                                                // Removing first keeps a single pressTimeout
                                                // pending. The delay is what remains of 5000 ms
                                                // after the down: downTime 59800 at uptime 60000
                                                // gives 4800 ms, and it becomes 0 once that time has
                                                // passed.
                                                policy.policyHandler.removeCallbacks(policy.pressTimeout);
                                                policy.policyHandler.postDelayed(policy.pressTimeout,
                                                        Math.max(0L, event.getDownTime()
                                                                + 5000L - SystemClock.uptimeMillis()));
                                                policy.policyHandler.post(new
                                                        CameraStateTask(policy, (byte) 1));
                                            } else {
                                                // Another key's press is already pending, so key
                                                // state is cleared, state 3 is posted and the key
                                                // passes through.
                                                policy.keyState.reset();
                                                policy.policyHandler.post(new
                                                        CameraStateTask(policy, (byte) 3));
                                                consume = false;
                                            }
                                        } else {
                                            consume = false;
                                        }
                                    } else if (policy.mode == 0) {
                                        if (volumeKey && event.getAction() == KeyEvent.ACTION_DOWN
                                                && event.getRepeatCount() == 0) {
                                            policy.logShortcutRejected(keyCode, userId);
                                        }
                                        consume = false;
                                    } else if (volumeKey && keyCode != expectedKey) {
                                        if (!up && event.getRepeatCount() == 0) {
                                            policy.logger.log("wrong_shortcut_key actual=" + keyCode
                                                    + " expected=" + expectedKey);
                                        }
                                        policy.keyState.reset();
                                        policy.policyHandler.post(new
                                                CameraStateTask(policy, (byte) 3));
                                        consume = false;
                                    } else if (keyCode == expectedKey && !up
                                            && event.getAction() == KeyEvent.ACTION_DOWN
                                            && event.getRepeatCount() == 0) {
                                        ShaderHolder keyState = policy.keyState;
                                        long downTime = event.getDownTime();
                                        long downRealtime = SystemClock.elapsedRealtime()
                                                - Math.max(0L,
                                                SystemClock.uptimeMillis() - event.getDownTime());
                                        PendingPress pendingPress;
                                        // Stored under the keyState lock, which the release and
                                        // repeat checks also take, so they see either no press or
                                        // this complete one.
                                        synchronized (keyState) {
                                            pendingPress = new PendingPress(keyCode, downTime, true,
                                                    false, downRealtime);
                                            keyState.value = pendingPress;
                                        }
                                        // The press task receives the same object that keyState
                                        // now holds.
                                        policy.policyHandler.post(new ShortcutPressTask(policy,
                                                pendingPress, shortcut));
                                        consume = true;
                                    } else {
                                        consume = false;
                                    }
                                }
                            } else {
                                if (volumeKey && event.getAction() == KeyEvent.ACTION_DOWN
                                        && event.getRepeatCount() == 0) {
                                    policy.logShortcutRejected(keyCode, userId);
                                }
                                // Any pending press is discarded whenever the user is not 0 or
                                // capture is disallowed.
                                policy.keyState.reset();
                                policy.policyHandler.post(new
                                        CameraStateTask(policy, (byte) 3));
                                // For user 0 with the gate locked but the screen check failing, a
                                // first volume down while config is not ready also posts state 0
                                // after the abort.
                                if (userId == 0 && shortcutLocked && volumeKey && !up
                                        && event.getRepeatCount() == 0 && !policy.configReady) {
                                    policy.policyHandler.post(new
                                            CameraStateTask(policy, (byte) 0));
                                }
                                consume = false;
                            }
                        } else {
                            consume = false;
                        }
                    }
                    // A consumed key returns 0 instead of the original result.
                    if (consume) {
                        return 0;
                    }
                }
                result = chain.proceed();
            }
            return result;
            }
            default: {
                // Runs the original call first, then initializes the policy from its first
                // argument. If proceed throws, initialization is skipped.
                Object result = chain.proceed();
                Context context = (Context) chain.getArgs().get(0);
                entry.initPolicy(context, tag);
                return result;
            }
        }
    }
}
