/*
 * Stand-in for Compose's combined Modifier: the outer chain followed by the inner one.
 */
package unnamed;

public final class CombinedChain implements ElementChain {
    public final ElementChain outer;
    public final ElementChain inner;

    public CombinedChain(ElementChain outer, ElementChain inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object foldIn(Effect2 operation, Object initial) {
        return inner.foldIn(operation, outer.foldIn(operation, initial));
    }

    @Override
    public boolean any(Predicate predicate) {
        return outer.any(predicate) || inner.any(predicate);
    }
}
