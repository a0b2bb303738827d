/*
 * Stand-in for Kotlin's listOf.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }
}
