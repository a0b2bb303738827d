/*
 * Corner measure that holds a fixed size in dp. toPx ignores the shape size and converts the size
 * through the density scope.
 */
package unnamed;

public final class CornerSize implements CornerMeasure {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, LayoutScope density) {
        return density.toPixels(size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CornerSize)) return false;
        CornerSize that = (CornerSize) obj;
        // Sizes are compared through FloatEquality.equal instead of the == operator.
        return FloatEquality.equal(this.size, that.size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
