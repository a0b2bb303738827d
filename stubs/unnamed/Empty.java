/*
 * Stand-in for the Compose runtime's empty-slot value: what rememberedValue returns for a new slot.
 */
package unnamed;

public final class Empty {
    public static final EmptyMarker VALUE = new EmptyMarker();

    private Empty() {
    }
}
