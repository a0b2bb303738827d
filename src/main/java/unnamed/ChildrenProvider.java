/*
 * Context element, keyed by KEY, that exposes the owning ComposeSession's current children and enabled
 * flag. Combination and key operations delegate to ChannelFactory helpers, and fold applies the
 * operation once to this single element.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChildrenProvider implements ChildProvider, ContextElement {
    public static final EmptyMarker KEY = new EmptyMarker((byte) 17);
    public final ComposeSession owner;

    public ChildrenProvider(ComposeSession owner) {
        this.owner = owner;
    }

    @Override
    public final List getChildren(Integer num) {
        // The argument is ignored, so the owner's current children are returned for any value.
        return this.owner.currentChildren();
    }

    @Override
    public final boolean isEnabled() {
        return this.owner.enabled;
    }

    @Override
    public final Context2 plus(Context2 context) {
        return ChannelFactory.plusContext(this, context);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        return ChannelFactory.getElement(this, key);
    }

    @Override
    public final Context2 get(ContextKey key) {
        return ChannelFactory.minusKeyOf(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }
}
