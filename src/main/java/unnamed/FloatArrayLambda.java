/*
 * A function of a MeasureScope and a boxed Float that evaluates items through
 * ModifierBase.evaluate and returns the result boxed as a Float. Kind 0 passes false and any other
 * kind passes true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatArrayLambda implements Function2 {
   public final byte kind;
   public final Item[] items;

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Item[] items = this.items;
      MeasureScope scope = (MeasureScope)first;
      // Unboxing throws NullPointerException when second is null and ClassCastException when it is
      // not a Float.
      float value = (Float)second;
      float result;
      switch (kind) {
         case 0:
            result = ModifierBase.evaluate(scope, false, items, value);
            break;
         default:
            result = ModifierBase.evaluate(scope, true, items, value);
      }

      return result;
   }

   public FloatArrayLambda(Item[] items, byte type) {
      this.kind = type;
      this.items = items;
   }
}
