/*
 * Computes one of three float values from the owner's list scroll state. The kind byte given at
 * construction picks the value: a linear scroll offset, that offset with a lead added while more
 * content lies ahead, or the main-axis viewport size adjusted by the padding.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArmedValueProvider implements Function0 {
    public final byte kind;

    public final ScrollNode owner;

    public ArmedValueProvider(ScrollNode owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object evaluate() {
        byte b = this.kind;
        ScrollNode node = this.owner;
        switch (b) {
            case 0:
                ListScrollState state = node.scrollHolder.state;
                // Index times 500 plus offset; e.g. index 3 with offset 40 gives 1540.0.
                return Float.valueOf((((IntValue) state.position.index).intValue() * 500) + ((IntValue) state.position.offset).intValue());
            case 1:
                ListScrollState current = node.scrollHolder.state;
                int i = (((IntValue) current.position.index).intValue() * 500) + ((IntValue) current.position.offset).intValue();
                // Adds 100 only while canScrollForward is true; otherwise the result equals kind
                // 0.
                return Float.valueOf(current.canScrollForward() ? ((float) i) + 100.0f : i);
            default:
                ListScrollState layoutState = node.scrollHolder.state;
                // The viewport size is packed in one long: vertical lists take the low 32 bits,
                // other orientations the high 32 bits.
                long i2 = layoutState.layoutInfo().orientation == Axis.Vertical ? layoutState.layoutInfo().viewportSize() & 4294967295L : layoutState.layoutInfo().viewportSize() >> 32;
                ListScrollState paddingState = node.scrollHolder.state;
                // The result is size + beforePadding − afterPadding; e.g. size 1000, before 16,
                // after 8 gives 1008.0.
                return Float.valueOf(((int) i2) - (-paddingState.layoutInfo().beforePadding + paddingState.layoutInfo().afterPadding));
        }
    }
}
