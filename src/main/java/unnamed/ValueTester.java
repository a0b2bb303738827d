/*
 * Single-element ElementChain: foldIn applies the operator once to the initial value and this
 * element, and any tests only this element.
 */
package unnamed;

public interface ValueTester extends ElementChain {
    @Override // unnamed.ElementChain
    default Object foldIn(Effect2 operator, Object obj) {
        return operator.invoke(obj, this);
    }

    @Override // unnamed.ElementChain
    default boolean any(Predicate predicate) {
        return ((Boolean) predicate.test(this)).booleanValue();
    }
}
