/*
 * Stand-in for a Compose Modifier element made by a tagged lambda; tag 10 marks a group of
 * selectable rows, which the stand-in's views need nothing for.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateModifier implements ElementChain {
    public final byte tag;

    public StateModifier(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object foldIn(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean any(Function1 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }
}
