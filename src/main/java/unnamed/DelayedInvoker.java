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

    public DelayedInvoker(ElementChain arg1, ContentConfig inspectableModifier2, ContentState a, int dirtyFlags) {
        this.variant = 0;
        this.scope = arg1;
        this.arg1 = inspectableModifier2;
        this.arg2 = a;
        this.flags = (short) dirtyFlags;
    }

    public DelayedInvoker(int flags, ImageOptions p2, ElementChain arg2, ImageSource arg1) {
        this.variant = 1;
        this.arg1 = arg1;
        this.scope = arg2;
        this.arg2 = p2;
        this.flags = (short) flags;

    }

    @Override
    public final Object invoke(Object arg1, Object flags) {
        byte actId = this.variant;
        switch (actId) {
            case 0:
                ElementChain arg11 = this.scope;
                ContentConfig bossArg = (ContentConfig) this.arg1;
                ContentState ccs = (ContentState) this.arg2;
                ComposeSession displayList = (ComposeSession) arg1;

                ((Integer) flags).getClass();
                // Setting bit 0 before merging, so stored flags 6 are passed in as 7.
                ContentComposables.render(arg11, bossArg, ccs, displayList, RememberHelpers.mergeDirtyFlags(this.flags | 1));

                return VoidResult.INSTANCE;
        }
        // Variant 1 stores the ImageSource in arg1 and ImageOptions in arg2, the reverse of its
        // constructor's parameter order.
        ElementChain dynamicScope = this.scope;
        ImageSource bossSubstance2 = (ImageSource) this.arg1;

        ImageOptions arg2Params = (ImageOptions) this.arg2;
        ComposeSession actDisplayList = (ComposeSession) arg1;

        ((Integer) flags).getClass();
        FontLoadCallback.renderImage(bossSubstance2, dynamicScope, arg2Params, actDisplayList,
                RememberHelpers.mergeDirtyFlags(this.flags | 1));

        return VoidResult.INSTANCE;
    }

}
