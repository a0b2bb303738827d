/*
 * Stand-in for Kotlin's Unit: the result of a composable block.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue VALUE = new UnitValue();

    private UnitValue() {
    }
}
