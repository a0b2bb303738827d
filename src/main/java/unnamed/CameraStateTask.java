/*
 * Policy state work chosen by kind: 0 drops a press deferred past its timeout, 1 arms a deferred
 * press once the configuration is ready (or asks for it), 2 reloads the configuration on the config
 * thread and then finishes on the policy thread, 3 cancels the press and stops the capture, 4
 * reacts to a change of the shortcut gate.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Looper;

public final class CameraStateTask implements Runnable {
    public final CameraSnapPolicy policy;
    public final byte kind;

    public CameraStateTask(CameraSnapPolicy policy, byte kind) {
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraSnapPolicy policy = this.policy;
        switch (kind) {
            case 0: {
                ShaderHolder keyState = policy.keyState;
                boolean dropped;
                synchronized (keyState) {
                    dropped = keyState.value instanceof PendingPress && ((PendingPress) keyState.value).deferred;
                }
                if (dropped) {
                    policy.logger.log("deferred_press_timeout ready=" + policy.configReady);
                    keyState.reset();
                }
                if (!policy.configReady) {
                    policy.requestConfigReload();
                }
                break;
            }
            case 1: {
                if (!policy.configReady) {
                    policy.requestConfigReload();
                    break;
                }
                ShaderHolder keyState = policy.keyState;
                PendingPress press = null;
                synchronized (keyState) {
                    if (keyState.value instanceof PendingPress && ((PendingPress) keyState.value).deferred) {
                        press = (PendingPress) keyState.value;
                    }
                }
                if (press != null) {
                    policy.policyHandler.removeCallbacks(policy.pressTimeout);
                    policy.armPress(press, policy.shortcut);
                }
                break;
            }
            case 2: {
                if (Looper.myLooper() == policy.configHandler.getLooper()) {
                    try {
                        SharedPreferences prefs = policy.hookEntry.getRemotePreferences(ModuleConfig.PREFS);
                        ModuleConfig config = new ModuleConfig(prefs);
                        policy.logger.debugSwitch.setEnabled(config.diagnosticLogging);
                        policy.mode = config.captureMode;
                        policy.shortcut = config.shortcut;
                        policy.pressMode = config.pressMode;
                        KeyThresholds.load(config);
                        policy.screenState = new ConsumeFlags(config.screenOff, config.screenOn);
                        policy.consumeBeforeReady = config.consumeBeforeReady;
                        policy.configReady = true;
                        policy.logger.log("config_loaded mode=" + config.captureMode + " shortcut=" + config.shortcut
                                + " pressMode=" + config.pressMode);
                    } catch (RuntimeException e) {
                        policy.logError(6, "Cannot load configuration", e);
                    }
                    policy.policyHandler.post(this);
                } else {
                    // Back on the policy thread: a request that came in meanwhile gets one more
                    // reload, and a press deferred while the configuration loaded is armed now.
                    policy.rescheduleScheduled = false;
                    if (policy.rescheduleRequested) {
                        policy.rescheduleRequested = false;
                        policy.requestConfigReload();
                    }
                    new CameraStateTask(policy, (byte) 1).run();
                }
                break;
            }
            case 3:
                policy.clearPress();
                break;
            default:
                policy.logger.log("gate_changed lockState=" + policy.shortcutGate.lockState);
                if (!policy.shortcutGate.isLocked() && policy.snapService != null) {
                    policy.clearPress();
                }
                break;
        }
    }
}
