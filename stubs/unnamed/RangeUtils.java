/*
 * Stand-in for Kotlin's IntProgression.step.
 */
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static NumberRange step(NumberRange range, int step) {
        return new NumberRange(range.first, range.last, step);
    }
}
