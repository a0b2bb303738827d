/*
 * Extends LayoutScope with the layout direction and whether the scope is attached.
 */
package unnamed;

public interface LayoutScopeInfo extends LayoutScope {

    LayoutDirection getLayoutDirection();

    boolean isAttached();
}
