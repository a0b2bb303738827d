/*
 * Sort key of a frame-rate range: its upper bound.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class FpsRangeSelector implements ToIntFunction<FpsRange> {
    @Override
    public int applyAsInt(FpsRange range) {
        return range.max;
    }
}
