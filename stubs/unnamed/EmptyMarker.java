/*
 * Stand-in for the Compose runtime's marker of a slot that holds nothing yet.
 */
package unnamed;

public final class EmptyMarker {
}
