/*
 * Parent-data provider that ignores the incoming value and returns the node itself.
 */
package unnamed;

public final class SelfResult extends ModifierNode implements ParentDataProvider {
    public NodeOwner owner;

    @Override
    public Object updateParentData(Object value) {
        return this;
    }
}
