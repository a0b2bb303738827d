/*
 * Stand-in for a Compose alignment made by a tagged lambda; tag 0 is the top of a column.
 */
package unnamed;

public final class AlignmentSpec {
    public final byte tag;

    public AlignmentSpec(byte tag) {
        this.tag = tag;
    }
}
