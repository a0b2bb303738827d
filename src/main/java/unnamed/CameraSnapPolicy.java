/*
 * Gates a long-press key shortcut and stops a snap service, doing the work on two dedicated
 * handler threads: one for policy events and one for configuration reloads. The constructor starts
 * both threads, wires the press timer and the gesture gate back to this object, and posts an
 * initial context task to the policy thread. armPress checks volatile state shared across threads,
 * such as mode, shortcut and configReady, then schedules the press timer for the key's down time
 * plus a threshold. Teardown runs through stopAll, clearPress and stopSnapService, and
 * shutdownAndWait ends both threads from a third thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import io.github.vay1314.camerasnap.HookEntry;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraSnapPolicy {
    public final DebugLogger logger = new DebugLogger((byte) 22);
    public final Context context;
    public final HookEntry hookEntry;
    public final String hookName;
    public final HandlerThread policyThread;
    public final Handler policyHandler;
    public final HandlerThread configThread;
    public final Handler configHandler;
    public final ShortcutPolicy pressTimer;
    public final GestureDetector shortcutGate;
    public final ShaderHolder keyState = new ShaderHolder((byte) 23, false);
    /**
     * Zero means disabled: armPress refuses to arm while mode is 0, and shutdownAndWait resets it
     * to 0.
     */
    public volatile int mode = 0;
    /**
     * Key code that must equal the pressed key's original code for armPress to arm.
     */
    public volatile int shortcut = 0;
    /**
     * Read by isScreenActive and logged as screenOff and screenOn.
     */
    public volatile ConsumeFlags screenState = ConsumeFlags.ALL;
    public volatile boolean configReady;
    public ShortcutRequest pressedKey;
    public long snapStartTime;
    public boolean pending;
    public boolean serviceFailed;
    public volatile int pressMode;
    public EventLog policyTrace;
    /**
     * Elapsed realtime of the last rejection sent to the module log. The value -1 means none yet,
     * so the first rejection is always forwarded.
     */
    public long lastRejectTime = -1L;
    public final CameraStateTask pressTimeout = new CameraStateTask(this, (byte) 0);

    public final KeyStateTask cleanupTask = new KeyStateTask(keyState, (byte) 11);

    public final CameraStateTask stopTask = new CameraStateTask(this, (byte) 3);
    public KeyEventSource keyEventSource;
    public volatile boolean released;
    /**
     * rescheduleScheduled marks a reload task already posted to the config thread;
     * rescheduleRequested records any request that arrives while that task is pending.
     */
    public boolean rescheduleScheduled;
    public boolean rescheduleRequested;
    public SnapServiceConnection snapService;
    public volatile boolean snapActive;
    public int pendingCount;
    public boolean configFlag;
    public volatile boolean consumeBeforeReady;
    public PolicyListener listener;
    public PolicyCallback callback;
    public boolean policyFlag;
    public long lastEventTime;

    public CameraSnapPolicy(Context context, HookEntry hookEntry, String hookName) {
        this.context = context;
        this.hookEntry = hookEntry;
        this.hookName = hookName;
        DebugLogger defaultLogger = Loggers.defaultLogger;
        logger.log("policy_initialized 2.0.8(2026) build=2026-12-16T10:12:06.158951246Z hook=" + hookName);
        // Each HandlerThread is started before getLooper, which returns null for a thread that has
        // not started.
        policyThread = new HandlerThread("CameraSnapPolicy");
        policyThread.start();
        policyHandler = new Handler(policyThread.getLooper());
        configThread = new HandlerThread("CameraSnapConfig");
        configThread.start();
        configHandler = new Handler(configThread.getLooper());
        PolicyHolder holder = new PolicyHolder(this);
        PolicyHolder holder2 = new PolicyHolder(this);
        EnabledCondition enabledCondition = new EnabledCondition(this, (byte) 0);
        pressTimer = new ShortcutPolicy(holder, holder2, enabledCondition);
        SessionCallback sessionCallback = new SessionCallback(this, (byte) 1);
        // A single-slot array shared with StampedCallback so it can keep a mutable last time,
        // starting at -1.
        long[] lastTimes = {-1};
        LazyResolver resolver = new LazyResolver(context, (byte) 2);
        StampedCallback stampedCallback = new StampedCallback(lastTimes, sessionCallback);
        ResolverBinding resolverBinding = new ResolverBinding(resolver, stampedCallback);
        CameraStateTask stateTask = new CameraStateTask(this, (byte) 4);
        shortcutGate = new GestureDetector(resolverBinding, new EnabledCondition(this, (byte) 1), new PolicyHolder(this),
                stateTask);
        // Initial setup runs on the policy thread, so it has not necessarily finished when the
        // constructor returns.
        policyHandler.post(new ContextTask(this, context, (byte) 8));
    }

    public final void armPress(ShortcutRequest keyInfo, int originalKeyCode) {
        // Every condition must hold; any failure only logs and leaves the timer unscheduled.
        if (released || !configReady || mode == 0 || shortcut != originalKeyCode || !keyState.isHeld(keyInfo) || !shortcutGate.canArm()) {
            logger.log("press_not_armed ready=" + configReady + " mode=" + mode + " lock=" + shortcutGate.lockState);
            return;
        }
        pressedKey = keyInfo;
        long delay = ViewConfiguration.getLongPressTimeout();
        // A nonzero per-key threshold overrides the system long-press timeout.
        int customDelay = KeyThresholds.forKey(originalKeyCode, pressMode);
        long threshold = customDelay != 0 ? customDelay : delay;
        // The deadline is measured from the key's down time, not from now; e.g. down at 10000 with
        // threshold 500 gives 10500.
        long deadline = keyInfo.downTime + threshold;
        logger.log("press_armed key=" + keyInfo.keyCode + " thresholdMs=" + threshold);
        // If uptime is now 10200 the delay is 300 ms; a deadline already past clamps to 0 below
        // and runs at once.
        long remaining = deadline - SystemClock.uptimeMillis();
        // The scheduled flag keeps a repeated arm from posting the timeout runnable a second time.
        if (!pressTimer.scheduled) {
            pressTimer.scheduled = true;
            pressTimer.holder.policy.policyHandler.postDelayed(pressTimer.timeoutRunnable, Math.max(0L, remaining));
        }
        // The gate is reset before it is marked pressed, so state from an earlier press does not
        // carry over.
        shortcutGate.reset();
        shortcutGate.pressed = true;
        shortcutGate.refresh();
    }

    public final void stopAll() {
        keyState.clear();
        // Drops a pending cleanup task, then clearPress cancels the press and stops the service.
        policyHandler.removeCallbacks(cleanupTask);
        clearPress();
    }

    public final boolean shutdownAndWait() throws InterruptedException {
        // Returns false at once when called on either worker thread, because waiting there on a
        // task queued to the same looper would never complete in time.
        if (Looper.myLooper() == policyHandler.getLooper() || Looper.myLooper() == configHandler.getLooper()) {
            return false;
        }
        // These flags are cleared first, so armPress and requestConfigReload refuse new work
        // during shutdown.
        released = true;
        configReady = false;
        mode = 0;
        keyState.clear();
        configHandler.removeCallbacksAndMessages(null);
        configThread.quitSafely();
        CountDownLatch latch = new CountDownLatch(1);
        AtomicBoolean ok = new AtomicBoolean(true);
        policyHandler.removeCallbacksAndMessages(null);
        // post fails once the policy looper has quit; in that case success depends only on both
        // threads already being dead.
        if (!policyHandler.post(new TaskRunnable(this, ok, latch, (byte) 6))) {
            if (policyThread.isAlive() || configThread.isAlive()) {
                return false;
            }
            return true;
        }
        long start = SystemClock.elapsedRealtime();
        // The final task counts the latch down. The 3000 ms is one budget shared by this wait and
        // both joins.
        if (!latch.await(3000L, TimeUnit.MILLISECONDS)) {
            return false;
        }
        // Each join uses what remains of the budget, with a floor of 1 ms, because join(0) would
        // wait forever.
        policyThread.join(Math.max(1L, (start + 3000L) - SystemClock.elapsedRealtime()));
        configThread.join(Math.max(1L, (start + 3000L) - SystemClock.elapsedRealtime()));
        // The flag starts true and only the final task can clear it; a stop failure in
        // stopSnapService also makes the result false.
        if (!ok.get() || serviceFailed || policyThread.isAlive() || configThread.isAlive()) {
            return false;
        }
        return true;
    }

    public final boolean isScreenActive(boolean captureActive) {
        try {
            ConsumeFlags config = screenState;
            boolean active = true;
            // When captureActive is true the result is always true; getClass only forces a null
            // check on the config.
            if (captureActive) {
                config.getClass();
            } else {
                // If both flags agree, their shared value is returned without asking the power
                // service; e.g. both false gives false.
                boolean whenOff = config.screenOff;
                boolean whenOn = config.screenOn;
                active = whenOff;
                // The two flags differ, so the current screen state decides
                if (whenOff != whenOn) {
                    PowerManager pm = context.getSystemService(PowerManager.class);
                    if (pm == null) {
                        throw new IllegalStateException("Power service is not ready");
                    }
                    // An interactive screen takes screenOn; otherwise screenOff is kept.
                    if (pm.isInteractive()) {
                        active = whenOn;
                    }
                }
            }
            return active;
        } catch (RuntimeException e) {
            logger.log("screen_state_unavailable " + e);
            return false;
        }
    }

    public final void logShortcutRejected(int originalKeyCode, int userId) {
        logger.log("shortcut_rejected key=" + originalKeyCode + " user=" + userId + " lock=" + shortcutGate.lockState + " ready=" + configReady + " mode=" + mode + " shortcut=" + shortcut + " screenOff=" + screenState.screenOff + " screenOn=" + screenState.screenOn);
        long currentTime = SystemClock.elapsedRealtime();
        // Every rejection goes to the debug logger, but the module log gets at most one every 5000
        // ms.
        if (lastRejectTime >= 0 && currentTime - lastRejectTime < 5000) {
            return;
        }
        lastRejectTime = currentTime;
        log("Shortcut pending or rejected: key=" + originalKeyCode + " user=" + userId + " lock=" + shortcutGate.lockState + " configReady=" + configReady + " mode=" + mode + " shortcut=" + shortcut, 4);
    }

    public final void logError(int level, String message, RuntimeException throwable) {
        // The debug logger gets the message with the stack trace inlined, while the Xposed log
        // gets the message and the throwable separately.
        logger.log(message + "\n" + Log.getStackTraceString(throwable));
        hookEntry.log(level, "CameraSnap", message, throwable);
    }

    public final void log(String message, int level) {
        logger.log(message);
        // Levels 5 and above always reach the module log; lower levels reach it only while the
        // debug switch is on.
        if (level >= 5 || logger.debugSwitch.isEnabled()) {
            hookEntry.log(level, "CameraSnap", message);
        }
    }

    public final void requestConfigReload() {
        if (released) {
            return;
        }
        // Coalesces requests: only one reload task is posted at a time, and later calls only set
        // rescheduleRequested.
        if (!rescheduleScheduled) {
            rescheduleScheduled = true;
            configHandler.post(new CameraStateTask(this, (byte) 2));
            return;
        }
        rescheduleRequested = true;
    }

    public final void stopSnapService() {
        snapActive = false;
        // The trace is written once and then dropped, so later calls find it null.
        EventLog eventLog = policyTrace;
        if (eventLog != null) {
            eventLog.append("policy_stop", "keyHeld=" + keyState.isHeld(pressedKey) + " locked=" + shortcutGate.isLocked());
            policyTrace = null;
        }
        shortcutGate.reset();
        policyHandler.removeCallbacks(stopTask);
        snapStartTime = 0;
        // The field is cleared before stop is called, so a repeated call, or one after a throwing
        // stop, does not stop the same connection again.
        SnapServiceConnection connection = snapService;
        snapService = null;
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (RuntimeException e) {
                // A stop failure is remembered here so that shutdownAndWait reports false.
                serviceFailed = true;
                logError(6, "Street snap service could not stop", e);
            }
        }
    }

    public final void clearPress() {
        // Holds the keyState lock while marking an unfinished current request cancelled; a
        // finished request is left as it is.
        synchronized (keyState) {
            ShortcutRequest matcher = (ShortcutRequest) keyState.value;
            if (matcher != null && !matcher.finished) {
                matcher.cancelled = true;
            }
        }
        pressTimer.cancel();
        stopSnapService();
    }
}
