/*
 * Clean-up runnable for the policy's key state (kind 11): drops a press left behind.
 */
package unnamed;

public final class KeyStateTask implements Runnable {
    public final ShaderHolder keyState;
    public final byte kind;

    public KeyStateTask(ShaderHolder keyState, byte kind) {
        this.keyState = keyState;
        this.kind = kind;
    }

    @Override
    public void run() {
        keyState.reset();
    }
}
