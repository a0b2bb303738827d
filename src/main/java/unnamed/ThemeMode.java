/*
 * Theme choices: system, light and dark, each also in a Monet form.
 */
package unnamed;

public enum ThemeMode {
    System,
    Light,
    Dark,
    MonetSystem,
    MonetLight,
    MonetDark
}
