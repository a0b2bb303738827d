/*
 * KeyedItem pairing a value with its ValueListener, both fixed at construction.
 */
package unnamed;

public final class KeyedValue implements KeyedItem {
    public final Object value;
    public final ValueListener listener;

    public KeyedValue(Object value, ValueListener listener) {
        this.value = value;
        this.listener = listener;
    }

}
