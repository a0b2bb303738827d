/*
 * Reads the keyguard through the lazily resolved condition; an unavailable keyguard reads as
 * unknown and is reported to the callback.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ResolverBinding {
    public final Supplier resolver;
    public final Consumer<RuntimeException> callback;
    public EnabledCondition condition;

    public ResolverBinding(Supplier resolver, Consumer<RuntimeException> callback) {
        this.resolver = resolver;
        this.callback = callback;
    }

    public synchronized int read() {
        try {
            if (condition == null) {
                condition = (EnabledCondition) resolver.get();
                if (condition == null) {
                    throw new IllegalStateException("Keyguard service is not ready");
                }
            }
            return condition.getAsBoolean() ? GestureDetector.LOCKED : GestureDetector.UNLOCKED;
        } catch (RuntimeException e) {
            callback.accept(e);
            return GestureDetector.UNKNOWN;
        }
    }
}
