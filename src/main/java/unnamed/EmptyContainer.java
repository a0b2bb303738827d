/*
 * Container subclass with no members of its own, so it behaves exactly as Container.
 */
package unnamed;

public final class EmptyContainer extends Container {
}
