/*
 * Immutable style value for a shape, holding a label, item list, two brushes, stroke width,
 * spacing, margin, two colours, flags and four edge values. Equality compares every field, and the
 * hash combines the same fields, so styles built from equal values can serve as keys or be
 * compared to skip redundant work.
 */
package unnamed;

import java.util.List;

public final class StrokeStyle extends ShapeBase {

    public final String label;
    public final BrushSource brush;
    public final List items;
    public final int colorA;
    public final float margin;
    public final int colorB;
    public final float top;
    public final float right;
    public final float left;
    public final int flags;
    public final float width;
    public final float bottom;
    public final float spacing;
    public final BrushSource fillBrush;

    /**
     * The last four parameters are stored, in order, as left, top, right and bottom.
     */
    public StrokeStyle(String label, List items, int flags, BrushSource brush, float width, BrushSource fillBrush, float spacing, float margin, int colorA, int colorB, float rotationState, float scrollDirectionState, float rotationAngleState, float areBoundsAnimated) {
        this.label = label;
        this.items = items;
        this.flags = flags;
        this.brush = brush;
        this.width = width;
        this.fillBrush = fillBrush;
        this.spacing = spacing;
        this.margin = margin;
        this.colorA = colorA;
        this.colorB = colorB;
        this.left = rotationState;
        this.top = scrollDirectionState;
        this.right = rotationAngleState;
        this.bottom = areBoundsAnimated;
    }

    @Override
    public final boolean equals(Object with) {
        if (this == with)
            return true;
        // The exact class is required, so instances of any subclass never equal a StrokeStyle.
        if (with != null && StrokeStyle.class == with.getClass()) {
            StrokeStyle nineRows = (StrokeStyle) with;
            // Floats are compared with Float.compare, as the hash reads them, so a copy holding
            // NaN equals its original while 0.0f and -0.0f differ; brushes and items are compared
            // through areEqual.
            return this.label.equals(nineRows.label) && ComposeUtils.areEqual(this.brush, nineRows.brush) && Float.compare(this.width, nineRows.width) == 0 && ComposeUtils.areEqual(this.fillBrush, nineRows.fillBrush) && Float.compare(this.spacing, nineRows.spacing) == 0 && Float.compare(this.margin, nineRows.margin) == 0 && this.colorA == nineRows.colorA && this.colorB == nineRows.colorB && Float.compare(this.left, nineRows.left) == 0 && Float.compare(this.top, nineRows.top) == 0 && Float.compare(this.right, nineRows.right) == 0 && Float.compare(this.bottom, nineRows.bottom) == 0 && this.flags == nineRows.flags && ComposeUtils.areEqual(this.items, nineRows.items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes fold in field order with multiplier 31, for example label hash 1 and items hash 2
        // give (2 + 31) * 31 = 1023 before the brush; label and items are dereferenced directly,
        // so they must be non-null.
        int rowsNumber = label.hashCode() * 31;
        rowsNumber = (items.hashCode() + rowsNumber) * 31;
        Object lastRow = this.brush;
        int lastRowIndex = (rowsNumber + (lastRow != null ? lastRow.hashCode() : 0)) * 31;
        lastRowIndex = HashMixer.mixFloat(width, lastRowIndex, 31);
        lastRow = this.fillBrush;
        // A null fill brush contributes 0, as does a null brush above.
        lastRowIndex = (lastRowIndex + (lastRow != null ? lastRow.hashCode() : 0)) * 31;
        lastRowIndex = HashMixer.mixFloat(spacing, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixFloat(margin, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixInt(colorA, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixInt(colorB, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixFloat(left, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixFloat(top, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixFloat(right, lastRowIndex, 31);
        lastRowIndex = HashMixer.mixFloat(bottom, lastRowIndex, 31);
        // Integer.hashCode returns flags itself, added last without another multiply.
        return Integer.hashCode(flags) + lastRowIndex;
    }

}
