/*
 * Condition chosen by kind: 0 lets the long-press timer fire (policy live, configured, enabled and
 * the armed press still held and not cancelled); 1 lets a press arm (no capture running); 2 is the
 * keyguard being locked.
 */
package unnamed;

import android.app.KeyguardManager;

import java.util.function.BooleanSupplier;

public final class EnabledCondition implements BooleanSupplier {
    public final Object source;
    public final byte kind;

    public EnabledCondition(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean getAsBoolean() {
        switch (kind) {
            case 0: {
                CameraSnapPolicy policy = (CameraSnapPolicy) source;
                ShortcutRequest request = policy.pressedKey;
                return !policy.released && policy.configReady && policy.mode != 0 && request != null
                        && !request.cancelled && policy.keyState.isHeld(request);
            }
            case 1:
                return !((CameraSnapPolicy) source).snapActive;
            default:
                return ((KeyguardManager) source).isKeyguardLocked();
        }
    }
}
