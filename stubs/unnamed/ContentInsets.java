/*
 * Stand-in for the padding a Compose Scaffold hands its content: the system bars' insets in dp.
 */
package unnamed;

public final class ContentInsets {
    private final float top;
    private final float bottom;

    public ContentInsets(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public float top() {
        return top;
    }

    public float bottom() {
        return bottom;
    }
}
