/*
 * Comparisons of long values.
 */
package unnamed;

public final class LongChecks {
    private LongChecks() {
    }

    public static boolean exceeds(long value, long limit) {
        return value > limit;
    }
}
