/*
 * Stand-in for Compose's combined Modifier: the outer chain followed by the inner one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Unlike Compose's CombinedModifier, equality here is identity, since equals is not overridden.
 */
public final class CombinedChain implements ElementChain {
    public final ElementChain outer;
    public final ElementChain inner;

    public CombinedChain(ElementChain outer, ElementChain inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object foldIn(Function2 operation, Object initial) {
        return inner.foldIn(operation, outer.foldIn(operation, initial));
    }

    @Override
    public boolean any(Function1 predicate) {
        return outer.any(predicate) || inner.any(predicate);
    }
}
