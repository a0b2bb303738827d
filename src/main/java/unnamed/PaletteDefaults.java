/*
 * Supplies a default corner radius of 16 on every corner and two helpers that each build a
 * ColorPair from the theme palette read through the composer. Each helper keeps its pair in the
 * composer's cached slot and only builds a new one when either color has changed or the slot is
 * still empty.
 */
package unnamed;

public abstract class PaletteDefaults {
    public static final CornerSizes DefaultRadius = new CornerSizes(16.0F, 16.0F, 16.0F, 16.0F);

    public static ColorPair startColors(ComposeSession composer) {
        long startValue = ((ColorValue) ((ThemePalette) composer.readLocal(ThemeLocals.palette)).startColorState.getValue()).value;
        long endValue = ((ThemePalette) composer.readLocal(ThemeLocals.palette)).baseColor();

        // Both hasChanged calls are stored in locals before the test, so neither is skipped by
        // short-circuiting of the condition.
        boolean cond1 = composer.hasChanged(startValue);
        boolean cond2 = composer.hasChanged(endValue);
        Object value = composer.cachedValue();
        if (cond1 || cond2 || value == SlotMarkers.EMPTY) {
            value = new ColorPair(startValue, endValue);
            composer.storeCachedValue(value);
        }
        return (ColorPair) value;
    }

    public static ColorPair endColors(ComposeSession composer) {
        // Only the first color differs from startColors: it comes from endColorState, while the
        // second is the palette's baseColor in both helpers.
        long startValue = ((ColorValue) ((ThemePalette) composer.readLocal(ThemeLocals.palette)).endColorState.getValue()).value;
        long endValue = ((ThemePalette) composer.readLocal(ThemeLocals.palette)).baseColor();

        boolean cond1 = composer.hasChanged(startValue);
        boolean cond2 = composer.hasChanged(endValue);
        Object value = composer.cachedValue();
        if (cond1 || cond2 || value == SlotMarkers.EMPTY) {
            value = new ColorPair(startValue, endValue);
            composer.storeCachedValue(value);
        }
        return (ColorPair) value;
    }
}
