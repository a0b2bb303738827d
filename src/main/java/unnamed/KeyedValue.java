/*
 * KeyedItem pairing a value with its Function1, both fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedValue implements KeyedItem {
    public final Object value;
    public final Function1 listener;

    public KeyedValue(Object value, Function1 listener) {
        this.value = value;
        this.listener = listener;
    }

}
