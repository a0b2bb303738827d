/*
 * Shortcut gate: the shortcut works only while the keyguard is locked. lockState is -1 until the
 * keyguard could be read, then 1 for locked and 0 for unlocked; a change posts the state task.
 * pressed marks an armed press, which keeps another from arming.
 */
package unnamed;

import java.util.function.BooleanSupplier;

public final class GestureDetector {
    public static final int UNKNOWN = -1;
    public static final int UNLOCKED = 0;
    public static final int LOCKED = 1;

    public final ResolverBinding keyguard;
    public final BooleanSupplier armCondition;
    public final PolicyHolder holder;
    public final Runnable stateTask;
    public volatile int lockState = UNKNOWN;
    public volatile boolean pressed;

    public GestureDetector(ResolverBinding keyguard, BooleanSupplier armCondition, PolicyHolder holder,
            Runnable stateTask) {
        this.keyguard = keyguard;
        this.armCondition = armCondition;
        this.holder = holder;
        this.stateTask = stateTask;
    }

    public boolean isLocked() {
        refresh();
        return lockState == LOCKED;
    }

    public boolean canArm() {
        return !pressed && armCondition.getAsBoolean() && isLocked();
    }

    public void reset() {
        pressed = false;
    }

    public void refresh() {
        int state = keyguard.read();
        if (state != lockState) {
            lockState = state;
            holder.policy.policyHandler.post(stateTask);
        }
    }
}
