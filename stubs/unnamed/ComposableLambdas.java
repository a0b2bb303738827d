/*
 * Stand-in for Compose's composable-lambda factory: the block itself serves as the lambda, since
 * the stand-in composer runs every block on each pass.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Function3 create(int key, Function3 block, ComposeSession composer) {
        return block;
    }
}
