/*
 * Transform whose right, left and key-based applications each hand themselves to a ChannelFactory
 * helper together with the argument. A fold passes the initial value and this instance to the
 * accumulator's invoke. The mode changes only the identity value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ModalFunction implements Transform {
    public static final ModalFunction INSTANCE = new ModalFunction((byte) 0);
    public final byte mode;

    public ModalFunction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Context2 applyRight(Context2 element) {
        return ChannelFactory.combine(this, element);
    }

    @Override
    public final ContextElement applyLeft(Key key) {
        return ChannelFactory.fetch(this, key);
    }

    // The default instance (mode 0) reports 0, every other mode reports 1.
    @Override
    public final float identity() {
        return mode == 0 ? 0.0F : 1.0F;
    }

    @Override
    public final Context2 applyTo(Key key) {
        return ChannelFactory.find(this, key);
    }

    @Override
    public final Object applyWith(Function2 acc, Object initial) {
        return acc.invoke(initial, this);
    }
}
