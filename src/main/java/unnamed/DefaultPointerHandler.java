/*
 * Singleton pointer handler that runs PointerHelpers.detect with a PointerBlock of tag 25. A
 * suspension marker is passed back as is; any other result becomes Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DefaultPointerHandler implements PointerInputEventHandler {
   public static final DefaultPointerHandler INSTANCE = new DefaultPointerHandler();

   @Override
   public final Object invoke(PointerInputScope scope, Continuation completion) {
      Object result = PointerHelpers.detect(scope, new PointerBlock((byte)25), completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
