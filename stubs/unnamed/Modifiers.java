/*
 * Stand-in for Compose's fillMaxSize modifier: the stand-in's containers already fill their parent.
 */
package unnamed;

public final class Modifiers {
    private Modifiers() {
    }

    public static ElementChain chain(ElementChain modifier) {
        return modifier;
    }
}
