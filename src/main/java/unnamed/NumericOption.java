/*
 * One entry of a numeric settings choice, such as a frame rate.
 */
package unnamed;

public final class NumericOption {
    public final int value;

    public NumericOption(int value) {
        this.value = value;
    }
}
