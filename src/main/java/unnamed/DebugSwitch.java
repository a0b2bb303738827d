/*
 * On/off switch of a DebugLogger.
 */
package unnamed;

public final class DebugSwitch {
    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
