/*
 * The composition local that carries the settings screen's ComposeTheme.
 */
package unnamed;

public final class LocalTheme {
    public static final LocalTheme CURRENT = new LocalTheme();

    private LocalTheme() {
    }
}
