/*
 * Sort key chosen by kind: 2 is the pixel count of a VideoSize.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class ModeKey implements ToLongFunction<Object> {
    public final byte kind;

    public ModeKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object value) {
        switch (kind) {
            case 2:
                return ((VideoSize) value).pixelCount();
            default:
                throw new IllegalStateException("Unknown key kind " + kind);
        }
    }
}
