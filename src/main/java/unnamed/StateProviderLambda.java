/*
 * A supplier whose kind picks one of three reads of a shared StateOwner. Kind 0 marks the owner
 * dirty and returns Unit. Kind 1 boxes the owner's cached size. Any other kind boxes the position
 * of the current layout coordinates.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateProviderLambda implements Function0 {
    public final byte kind;
    public final StateOwner owner;

    @Override
    public final Object get() {
        byte kind = this.kind;
        StateOwner owner = this.owner;
        switch (kind) {
            case 0:
                owner.markDirty();
                return Unit.INSTANCE;
            case 1:
                {
                    long size = owner.cachedSize;
                    return new BoxedOffset(size);
                }
            default:
                {
                    LayoutCoordinates coordinates = (LayoutCoordinates) owner.valueState.getValue();
                    // 9205357640488583168L packs two NaN floats
                    long position = coordinates != null ? coordinates.positionOf(0L) : 9205357640488583168L;
                    return new BoxedOffset(position);
                }
        }
    }

    public StateProviderLambda(StateOwner owner, byte type) {
        this.kind = type;
        this.owner = owner;
    }
}
