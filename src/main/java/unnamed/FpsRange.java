/*
 * A frame-rate range in frames per second, from min to max inclusive.
 */
package unnamed;

public final class FpsRange {
    public final int min;
    public final int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
