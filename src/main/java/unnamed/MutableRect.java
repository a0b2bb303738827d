/*
 * Mutable float rectangle with in-place intersection, an emptiness test and translation by a
 * packed offset.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Clips to the given bounds: (0,0,10,10) intersected with (5,5,20,20) becomes (5,5,10,10).
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Empty when width or height is zero or negative, as after intersecting with a disjoint
        // rectangle.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final void translate(long j) {
        // The long packs two floats, x in the high 32 bits and y in the low 32 bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + FloatFormat.toFixed(this.left) + ", " + FloatFormat.toFixed(this.top) + ", " + FloatFormat.toFixed(this.right) + ", " + FloatFormat.toFixed(this.bottom) + ')';
    }
}
