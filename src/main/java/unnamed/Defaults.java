/*
 * Shared ColorPair holding one fixed color and that same color at 0.4 alpha.
 */
package unnamed;

public abstract class Defaults {
    public static final ColorPair defaultColors;

    static {
        long color = ComposeHelpers.color(4282550004L);
        defaultColors = new ColorPair(color, ColorUtils.withAlpha(color, 0.4f));
    }
}
