/*
 * Adapts an Function0 to a one-argument callback, chosen by kind: run it and ignore the result,
 * return its result, feed its float to a LayerState, or round it into a PackedPair.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProxyCallback implements Function1 {
    public final byte kind;

    public final Function0 source;

    public ProxyCallback(Function0 source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 effect = this.source;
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
