/*
 * Stand-in for Kotlin's collectionSizeOrDefault(10).
 */
package unnamed;

import java.util.Collection;

public final class CapacityUtils {
    private CapacityUtils() {
    }

    public static int defaultCapacity(Iterable elements) {
        return elements instanceof Collection ? ((Collection) elements).size() : 10;
    }
}
