/*
 * Adapts a PointerHandlerState and PointerHandlerCallback into a Compose pointer input handler.
 * Each invocation delegates to PointerInputSupport.runHandler with a fresh PointerInputLambda.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandlerWrapper implements PointerInputEventHandler {
    public final PointerHandlerState state;
    public final PointerHandlerCallback callback;

    public PointerInputHandlerWrapper(PointerHandlerState state, PointerHandlerCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        Object result = PointerInputSupport.runHandler(scope,
                new PointerInputLambda(state, callback, null, (byte) 2), continuation);
        // The coroutine suspension marker is passed back unchanged so the caller resumes later;
        // any completed result is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
