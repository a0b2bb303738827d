/*
 * Function0 that resets a small offset on one axis of an OffsetState: variant 0 acts on X, any other
 * variant on Y. When snapping, it sets the current value through the update method and clears the
 * matching pending value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ZeroOffsetTask implements Function0 {
    public final byte variant;
    public final OffsetState target;

    public ZeroOffsetTask(OffsetState state, byte zeroInt) {
        this.variant = zeroInt;
        this.target = state;
    }

    // Snaps an offset within one unit of zero back to zero.
    @Override
    public final Object run() {
        byte action = this.variant;
        switch (action) {
            case 0:
                Object unit1 = VoidResult.INSTANCE;
                OffsetState transformContext = target;
                // The bound is inclusive, so 1.0 or -1.0 snaps but 1.01 does not; larger offsets
                // and their pending values are left unchanged.
                if (Math.abs(transformContext.currentX) <= 1.0f) {
                    transformContext.updateX(0.0f);
                    transformContext.pendingX = 0.0f;
                }
                return unit1;
        }
        // Same rule as the X branch, applied to the Y fields.
        Object unit2 = VoidResult.INSTANCE;
        OffsetState ctx = target;
        float localFloat1 = ctx.currentY;
        float absFloat = Math.abs(localFloat1);
        if (absFloat <= 1.0f) {
            ctx.updateY(0.0f);
            ctx.pendingY = 0.0f;
        }
        return unit2;
    }
}
