/*
 * Stand-in for Compose's mutable int state: an int whose change recomposes the live sessions.
 */
package unnamed;

public final class IntValueParcelable {
    private volatile int value;

    public IntValueParcelable(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            ComposeSession.stateChanged();
        }
    }
}
