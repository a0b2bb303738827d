/*
 * Collection helpers: appending any Iterable to an ArrayList, and removing in place the elements
 * that match a predicate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

public abstract class CollectionUtils extends CollectionHelpers {
    public static void addAllTo(ArrayList arrayList, Iterable iterable) {
        // Throws NullPointerException for a null target list before the source is read.
        arrayList.getClass();
        // Collections are added in one addAll call; other iterables are added element by element.
        if (iterable instanceof Collection) {
            arrayList.addAll((Collection) iterable);
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
    }

    public static void removeMatching(List list, Function1 predicate) {
        // Random-access lists are compacted in place: kept elements slide toward the front, then
        // the leftover tail is cut. Example: for [a,b,c], removing b writes c to index 1 and then
        // removes index 2, giving [a,c].
        if (list instanceof RandomAccess) {
            int lastIndex = list.size() - 1;
            int i = 0;
            // An empty list skips the scan; i stays 0 and nothing is removed.
            if (lastIndex >= 0) {
                int i2 = 0;
                while (true) {
                    Object obj = list.get(i2);
                    if (!((Boolean) predicate.invoke(obj)).booleanValue()) {
                        if (i != i2) {
                            list.set(i, obj);
                        }
                        i++;
                    }
                    if (i2 == lastIndex) {
                        break;
                    } else {
                        i2++;
                    }
                }
            }
            if (i < list.size()) {
                int lastIndex2 = list.size() - 1;
                if (i <= lastIndex2) {
                    while (true) {
                        // Removing from the last index downward means no remaining element has to
                        // shift.
                        list.remove(lastIndex2);
                        if (lastIndex2 == i) {
                            return;
                        } else {
                            lastIndex2--;
                        }
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // A list flagged EntryMarker but not MutableCollectionMarker is rejected through throwCce,
        // naming the expected type, before any removal.
        if (list instanceof EntryMarker) {
            if (!(list instanceof MutableCollectionMarker)) {
                TypeChecks.throwCce(list, "kotlin.collections.MutableIterable");
                throw null;
            }
        }
        // Other lists remove through their own iterator as it walks.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                it.remove();
            }
        }
    }
}
