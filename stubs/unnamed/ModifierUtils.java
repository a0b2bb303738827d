/*
 * Stand-in for Compose's Modifier.then.
 */
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static ElementChain withModifier(ElementChain modifier, ElementChain other) {
        return modifier.then(other);
    }
}
