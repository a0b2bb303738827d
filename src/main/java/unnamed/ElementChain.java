/*
 * A chain of elements that can be folded or tested with a predicate. then joins two chains and
 * returns this chain unchanged when the other is EmptyChain.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ElementChain {

   public default ElementChain then(ElementChain other) {
      return (other == EmptyChain.INSTANCE) ? this : new CombinedChain(this, other);
   }

   public Object foldIn(Function2 operation, Object initial);

   public boolean any(Function1 predicate);
}
