/*
 * Marks a view tag that records insets handling.
 */
package unnamed;

public final class InsetsTag {
}
