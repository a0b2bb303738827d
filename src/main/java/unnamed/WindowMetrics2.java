/*
 * Immutable value that pairs window bounds with a display density, with equality over both fields.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics2 {
    public final RectBounds bounds;
    public final float density;

    public WindowMetrics2(Rect rect, float density) {
        this.bounds = new RectBounds(rect);
        this.density = density;
    }

    /**
     * Builds a new Rect on each call, so callers can modify it without affecting these metrics.
     */
    public final Rect toRect() {
        RectBounds rectBounds = this.bounds;
        rectBounds.getClass();
        return new Rect(rectBounds.left, rectBounds.top, rectBounds.right, rectBounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // Requires exactly this class; a null argument yields a null class and false.
        if (!WindowMetrics2.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        WindowMetrics2 windowMetrics = (WindowMetrics2) obj;
        if (!ComposeUtils.areEqual(this.bounds, windowMetrics.bounds)) {
            return false;
        }
        if (this.density != windowMetrics.density) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the bounds hash plus the density hash.
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

    /**
     * Stores the given RectBounds as is, without copying.
     */
    public WindowMetrics2(RectBounds rectBounds, float density) {
        this.bounds = rectBounds;
        this.density = density;
    }
}
