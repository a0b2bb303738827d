/*
 * Deferred effect that writes a fixed start and end into the owner's region and clears its pending
 * flag. It then notifies the listener currently held by the source, if any, and returns
 * VoidResult.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RegionUpdateTask implements Function0 {
    public final ListenerSource source;
    public final long endValue;
    public final RegionOwner owner;
    public final long startValue;

    public RegionUpdateTask(RegionOwner owner, long startValue, long endValue, ListenerSource monotonicFrameClock) {
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        this.source = monotonicFrameClock;
    }

    @Override
    public final Object run() {
        RegionOwner currentOwner = this.owner;
        // The flag is cleared and both bounds are written before the listener runs, so the
        // listener sees the finished region.
        currentOwner.getRegion().pending = false;
        currentOwner.getRegion().start = this.startValue;
        currentOwner.getRegion().end = this.endValue;
        ResultListener currentScope = this.source.holder.getListener();
        // With no listener registered, the region is still updated but nobody is told.
        if (currentScope != null) {
            currentScope.onResult(this.owner.getRegion());
        }
        return VoidResult.INSTANCE;
    }
}
