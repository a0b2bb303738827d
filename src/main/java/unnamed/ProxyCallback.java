/*
 * Adapts an Effect to a one-argument callback, chosen by kind: run it and ignore the result,
 * return its result, feed its float to a LayerState, or round it into a PackedPair.
 */
package unnamed;

public final class ProxyCallback implements Predicate {
    public final byte kind;

    public final Effect source;

    public ProxyCallback(Effect source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Effect effect = this.source;
        switch (b) {
            case 0:
                effect.evaluate();
                return unit;
            case 1:
                return (FormatUtils) effect.evaluate();
            case 2:
                ((LayerState) obj).update(((Number) effect.evaluate()).floatValue());
                return unit;
            default:
                ((LayoutScope) obj).getClass();
                // The rounded int is masked to its low 32 bits, so -3 packs as 4294967293 rather
                // than a sign-extended long.
                return new PackedPair(Math.round(((Number) effect.evaluate()).floatValue()) & 4294967295L);
        }
    }
}
