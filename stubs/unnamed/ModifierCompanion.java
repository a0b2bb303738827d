/*
 * Stand-in for Compose's Modifier companion: the empty modifier that chains start from.
 */
package unnamed;

public final class ModifierCompanion {
    public static final ElementChain ROOT = EmptyChain.INSTANCE;
    public static final ElementChain DEFAULT = EmptyChain.INSTANCE;

    private ModifierCompanion() {
    }
}
