/*
 * Deferred call that stores the arguments from its constructor and, when applied to a
 * ComposeSession and an Integer, invokes one of two render functions. Variant 0 calls
 * ContentComposables.render with a ContentConfig and ContentState, variant 1 calls
 * FontLoadCallback.renderImage with an ImageSource and ImageOptions. Both pass the stored flags
 * with bit 0 set through RememberHelpers.mergeDirtyFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DelayedInvoker implements Function2 {
    public final byte variant;
    public final Object arg1, arg2;
    public final ElementChain scope;
    /**
     * The short cast keeps only the low 16 bits, so 0x10003 is stored as 3.
     */
    public final short flags;

    public DelayedInvoker(ElementChain scope, ContentConfig config, ContentState state, int dirtyFlags) {
        this.variant = 0;
        this.scope = scope;
        this.arg1 = config;
        this.arg2 = state;
        this.flags = (short) dirtyFlags;
    }

    public DelayedInvoker(int flags, ImageOptions options, ElementChain scope, ImageSource source) {
        this.variant = 1;
        this.arg1 = source;
        this.scope = scope;
        this.arg2 = options;
        this.flags = (short) flags;

    }

    @Override
    public final Object invoke(Object session, Object changed) {
        byte actId = this.variant;
        switch (actId) {
            case 0:
                ElementChain scope = this.scope;
                ContentConfig config = (ContentConfig) this.arg1;
                ContentState state = (ContentState) this.arg2;
                ComposeSession composer = (ComposeSession) session;

                ((Integer) changed).getClass();
                // Setting bit 0 before merging, so stored flags 6 are passed in as 7.
                ContentComposables.render(scope, config, state, composer, RememberHelpers.mergeDirtyFlags(this.flags | 1));

                return VoidResult.INSTANCE;
        }
        // Variant 1 stores the ImageSource in arg1 and ImageOptions in arg2, the reverse of its
        // constructor's parameter order.
        ElementChain scope = this.scope;
        ImageSource source = (ImageSource) this.arg1;

        ImageOptions options = (ImageOptions) this.arg2;
        ComposeSession composer = (ComposeSession) session;

        ((Integer) changed).getClass();
        FontLoadCallback.renderImage(source, scope, options, composer,
                RememberHelpers.mergeDirtyFlags(this.flags | 1));

        return VoidResult.INSTANCE;
    }

}
