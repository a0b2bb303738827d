/*
 * Test chosen by kind: 2 accepts a VideoSize of a supported recording resolution.
 */
package unnamed;

import java.util.function.Predicate;

public final class ModePredicate implements Predicate<Object> {
    public final byte kind;

    public ModePredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 2: {
                VideoSize size = (VideoSize) value;
                return VideoResolutionKt.isSupportedResolution(size.width, size.height);
            }
            default:
                throw new IllegalStateException("Unknown predicate kind " + kind);
        }
    }
}
