/*
 * Stand-in for Compose's heightIn(max): the largest height in dp.
 */
package unnamed;

public final class SizeSpec {
    public final float maxHeight;

    public SizeSpec(float maxHeight) {
        this.maxHeight = maxHeight;
    }
}
