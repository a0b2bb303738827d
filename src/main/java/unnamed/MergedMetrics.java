/*
 * Immutable metrics that combine pairwise into a new instance without changing either input.
 */
package unnamed;

public final class MergedMetrics {
    public final long total;
    public final long peak;
    public final boolean flag;

    public MergedMetrics(long total, long peak, boolean flag) {
        this.total = total;
        this.peak = peak;
        this.flag = flag;
    }

    /**
     * Totals are joined with FormatUtils.add, the peak keeps the larger value and the flag is
     * ORed; merging peaks 5 and 2 with flags false and true gives peak 5 and flag true.
     */
    public final MergedMetrics merge(MergedMetrics other) {
        long mergedTotal = FormatUtils.add(this.total, other.total);
        long mergedPeak = Math.max(this.peak, other.peak);
        boolean mergedFlag = this.flag || other.flag;
        return new MergedMetrics(mergedTotal, mergedPeak, mergedFlag);
    }
}
