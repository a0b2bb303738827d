/*
 * Stand-in for Compose's Arrangement.spacedBy: a gap in dp between a column's items.
 */
package unnamed;

public final class SpacingSpec {
    public final float space;
    public final AlignmentSpec alignment;

    public SpacingSpec(float space, AlignmentSpec alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
