/*
 * ModifierBase subclass with no members of its own, exposed as the shared INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends ModifierBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
