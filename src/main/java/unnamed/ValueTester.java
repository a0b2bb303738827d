/*
 * Single-element ElementChain: foldIn applies the operator once to the initial value and this
 * element, and any tests only this element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ValueTester extends ElementChain {
    @Override // unnamed.ElementChain
    default Object foldIn(Function2 operator, Object obj) {
        return operator.invoke(obj, this);
    }

    @Override // unnamed.ElementChain
    default boolean any(Function1 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }
}
