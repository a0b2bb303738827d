/*
 * Base for content drawn at a requested size and alpha. draw forwards alpha and color filter to
 * the subclass only when they change, and narrows the drawing area to the requested size.
 * drawContent runs only when alpha is positive and both dimensions are positive.
 */
package unnamed;

public abstract class Painter {
    public float alpha = 1.0f;
    public TintFilter colorFilter;
    public LayerPaint pathEffect;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public final void draw(PaintScope scope, long j, float alpha, TintFilter colorFilter) {
        DrawState drawState = scope.drawState;
        if (this.alpha != alpha) {
            setAlpha(alpha);
            this.alpha = alpha;
        }
        if (!ComposeUtils.areEqual(this.colorFilter, colorFilter)) {
            setColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // j packs width and height as floats in its high and low 32 bits, and the inset trims the
        // extra room. For example, a 200×100 area with j of 150×80 is inset by 50 on the right and
        // 20 at the bottom.
        float f3 = Float.intBitsToFloat((int) (drawState.getSize() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        float f4 = Float.intBitsToFloat((int) (drawState.getSize() & 0xffffffffL)) - Float.intBitsToFloat((int) (j & 0xffffffffL));
        ((SnapStateMachine) drawState.context.transform).inset(0.0f, 0.0f, f3, f4);
        if (alpha > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f && Float.intBitsToFloat((int) (j & 0xffffffffL)) > 0.0f) {
                    drawContent(scope);
                }
            } catch (Throwable th) {
                ((SnapStateMachine) drawState.context.transform).inset(-0.0f, -0.0f, -f3, -f4);
                // The inset is undone before rethrowing, as it is after normal drawing, so the
                // transform always returns to its prior state.
                throw th;
            }
        }
        ((SnapStateMachine) drawState.context.transform).inset(-0.0f, -0.0f, -f3, -f4);
    }

    public abstract void drawContent(PaintScope scope);

    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(TintFilter colorFilter);

    public abstract long getSize();
}
