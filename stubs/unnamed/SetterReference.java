/*
 * Stand-in for a Kotlin reference to a one-argument method bound to its receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SetterReference extends BoundReference implements Function1 {
    public SetterReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object value) {
        return call(value);
    }
}
