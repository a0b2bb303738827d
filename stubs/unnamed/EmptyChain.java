/*
 * Stand-in for Compose's empty Modifier: folds to its initial value and matches nothing.
 */
package unnamed;

public final class EmptyChain implements ElementChain {
    public static final EmptyChain INSTANCE = new EmptyChain();

    private EmptyChain() {
    }

    @Override
    public ElementChain then(ElementChain other) {
        return other;
    }

    @Override
    public Object foldIn(Effect2 operation, Object initial) {
        return initial;
    }

    @Override
    public boolean any(Predicate predicate) {
        return false;
    }
}
