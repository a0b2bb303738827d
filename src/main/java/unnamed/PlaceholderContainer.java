/*
 * Final concrete subclass of BasePlaceholder that adds no members.
 */
package unnamed;

public final class PlaceholderContainer extends BasePlaceholder {}
