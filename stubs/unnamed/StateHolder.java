/*
 * Stand-in for Compose's mutable state: a value whose change recomposes the live sessions.
 */
package unnamed;

import java.util.Objects;

public final class StateHolder {
    private volatile Object value;

    public StateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            ComposeSession.stateChanged();
        }
    }
}
