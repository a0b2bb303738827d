/*
 * The rows of a choice list.
 */
package unnamed;

import java.util.List;

public final class ListItems {
    public final List<ListEntry> entries;

    public ListItems(List<ListEntry> entries) {
        this.entries = entries;
    }
}
