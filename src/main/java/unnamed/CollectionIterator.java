/*
 * Iterator over a BuilderMap's slots that returns entries for kind 0, keys for kind 1 and values
 * for any other kind. The constructor records the map's modCount and moves to the first valid
 * slot. Each next call checks for changes, tests index against the map's length, records the slot
 * as lastIndex and then moves on to the next valid slot.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator extends MapIteratorBase implements Iterator, EntryMarker {
    public final byte kind;

    public CollectionIterator(BuilderMap map, byte kind) {
        super(0);
        this.kind = kind;
        this.map = map;
        // -1 marks that no element has been returned yet.
        this.lastIndex = -1;
        // Snapshot compared by checkModCount so that changes made to the map during iteration are
        // detected.
        this.expectedModCount = map.modCount;
        advanceToValid();
    }

    @Override
    public Object next() {
        Object[] values;
        int currentIndex;
        switch (this.kind) {
            case 0:
                checkModCount();
                currentIndex = this.index;
                BuilderMap mapRef0 = (BuilderMap) this.map;
                int mapSize0 = mapRef0.length;
                // An index at or past length means there is nothing left; Failures.noSuchElement
                // is called, and null is returned only if that call returns.
                if (currentIndex >= mapSize0) {
                    Failures.noSuchElement();
                    return null;
                } else {
                    // With index 2 and length 5, slot 2 is returned, lastIndex becomes 2 and index
                    // moves to 3 before advanceToValid may skip further.
                    this.index = currentIndex + 1;
                    this.lastIndex = currentIndex;
                    // The entry is built from the map and the slot index, taken before
                    // advanceToValid moves index on.
                    MapEntryRef entry0 = new MapEntryRef(mapRef0, currentIndex);
                    advanceToValid();
                    return entry0;
                }
            case 1:
                checkModCount();
                currentIndex = this.index;
                BuilderMap mapRef1 = (BuilderMap) this.map;
                int mapSize1 = mapRef1.length;
                if (currentIndex >= mapSize1) {
                    Failures.noSuchElement();
                    return null;
                } else {
                    this.index = currentIndex + 1;
                    this.lastIndex = currentIndex;
                    values = mapRef1.keys;
                    // Reads the key at lastIndex, which equals the slot just consumed, since index
                    // has already moved past it.
                    Object value1 = values[this.lastIndex];
                    advanceToValid();
                    return value1;
                }
            default:
                checkModCount();
                currentIndex = this.index;
                BuilderMap mapRef2 = (BuilderMap) this.map;
                int mapSize2 = mapRef2.length;
                if (currentIndex >= mapSize2) {
                    Failures.noSuchElement();
                    return null;
                } else {
                    this.index = currentIndex + 1;
                    this.lastIndex = currentIndex;
                    // The values array is indexed by the same lastIndex, so keys and values from
                    // one slot stay aligned.
                    values = mapRef2.values;
                    int index = this.lastIndex;
                    Object value2 = values[index];
                    advanceToValid();
                    return value2;
                }
        }
    }
}
