/*
 * Context contract: combining with plus, two key-based operations, and folding with an
 * accumulator.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Context2 {
    Context2 plus(Context2 context);

    ContextElement minusKey(ContextKey key);

    Object fold(Function2 operation, Object initial);

    Context2 get(ContextKey key);
}
