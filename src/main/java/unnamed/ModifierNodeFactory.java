/*
 * Modifier element whose node always takes DefaultShapes.shape. createNode builds a ShapeNode with
 * it, and updateNode writes it back onto an existing node, so no instance carries state of its
 * own. equals accepts only instances of this class, and hashCode is a constant, so all instances
 * hash alike.
 */
package unnamed;

public final class ModifierNodeFactory extends NodeElement {
    @Override // unnamed.NodeElement
    public final ModifierNode createNode() {
        ShapeSpec shapeSpec = DefaultShapes.shape;
        ShapeNode modifierNode = new ShapeNode();
        modifierNode.shape = shapeSpec;
        return modifierNode;
    }

    @Override // unnamed.NodeElement
    public final void updateNode(ModifierNode modifierNode) {
        ShapeNode shapeNode = (ShapeNode) modifierNode;
        ShapeSpec value = DefaultShapes.shape;
        shapeNode.shape = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ModifierNodeFactory defaultShapeElement = obj instanceof ModifierNodeFactory ? (ModifierNodeFactory) obj : null;
        if (defaultShapeElement == null) {
            return false;
        }
        ShapeSpec value = DefaultShapes.shape;
        return value.equals(value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f);
    }
}
