/*
 * Supplies density, packed bounds and position; defaults give an unbounded maximum dimension and a
 * packed 48 by 48 size.
 */
package unnamed;

public interface LayoutMetrics {
    public float getDensity();
    default float getMaxDimension() {
        return Float.MAX_VALUE;
    }

    public long getPackedBounds();

    public long getPackedPosition();

    default long getDefaultSize() {
        return ChannelFactory.packSize(48.0f, 48.0f);
    }

}
