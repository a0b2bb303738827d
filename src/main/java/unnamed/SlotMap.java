/*
 * Open-addressed map storage: slots hold the values and control holds one byte per slot in groups
 * of eight (below 0x80 marks a full slot), with one trailing word. release empties it.
 */
package unnamed;

import java.util.Arrays;

public final class SlotMap {
    public Object[] slots = new Object[8];
    public long[] control = {0x8080808080808080L, 0x8080808080808080L};

    public void release() {
        Arrays.fill(slots, null);
        Arrays.fill(control, 0x8080808080808080L);
    }
}
