/*
 * Immutable record of one past change, holding an uptime timestamp, two packed offset values, a
 * scale factor and an origin time.
 */
package unnamed;

public final class HistoricalChange {

    public final long originTime;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long uptimeMillis;

    /**
     * The arguments run uptime, position, scale, pan, origin, which is not the order the fields
     * are declared in.
     */
    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long originTime) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.originTime = originTime;
    }

    @Override
    public final String toString() {
        // Position and panOffset are printed through PackedOffset.format rather than as raw longs,
        // and originTime does not appear.
        return "HistoricalChange(uptimeMillis=" + uptimeMillis + ", " +
                "position=" + PackedOffset.format(position) + ", " +
                "scaleFactor=" + scaleFactor + ", " +
                "panOffset=" + PackedOffset.format(panOffset) + ")";
    }
}
