/*
 * Stand-in for Compose's composable-lambda factory: the block itself serves as the lambda, since
 * the stand-in composer runs every block on each pass.
 */
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ModifierSource create(int key, ModifierSource block, ComposeSession composer) {
        return block;
    }
}
