/*
 * Converts between dp and sp with a single font scale factor, and compares instances by that
 * factor.
 */
package unnamed;

public final class LinearFontScaleConverter implements ScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override // unnamed.ScaleConverter
    public final float dpToSp(float dp) {
        // Divides by the scale; e.g. scale 1.5 turns 30 into 20. A zero scale yields infinity or
        // NaN.
        return dp / this.fontScale;
    }

    @Override // unnamed.ScaleConverter
    public final float spToDp(float sp) {
        return sp * this.fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ')';
    }
}
