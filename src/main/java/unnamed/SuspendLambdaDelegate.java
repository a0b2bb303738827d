/*
 * A two-argument function whose constructor chooses the behavior. The no-argument form (kind 0)
 * passes the first argument to Channels.CONSUMER. The int form (kind 1) updates the ComposeSession with
 * changed flags built from 1. Both return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendLambdaDelegate implements Function2 {
   public final byte kind;

   public SuspendLambdaDelegate() {
      this.kind = 0;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            Consumer consumer = Channels.CONSUMER;
            consumer.accept(first);
            return result;
         }
         default: {
            ComposeSession composer = (ComposeSession)first;
            ComposerHelpers.update(composer, RememberHelpers.updateChangedFlags(1));
            return result;
         }
      }
   }

   /**
    * marker is ignored; only the choice of constructor matters.
    */
   public SuspendLambdaDelegate(int marker) {
      this.kind = 1;
   }
}
