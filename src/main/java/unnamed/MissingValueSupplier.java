/*
 * Supplies the exception thrown when a pick finds nothing, chosen by kind: 1 is a missing frame-rate
 * range, 2 and 3 a missing video size.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

public final class MissingValueSupplier implements Supplier<RuntimeException> {
    public final byte kind;

    public MissingValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public RuntimeException get() {
        switch (kind) {
            case 1:
                return new NoSuchElementException("No supported FPS range");
            default:
                return new NoSuchElementException("No supported video size");
        }
    }
}
