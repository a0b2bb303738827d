/*
 * Stand-in for a Kotlin reference to a method without arguments, bound to its receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MethodReference extends BoundReference implements Function0 {
    public MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        return call();
    }
}
