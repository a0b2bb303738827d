/*
 * One row of a choice list: its label, whether it is chosen, what a click does and an optional
 * description.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ListEntry {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final String description;

    public ListEntry(String label, boolean selected, Function0 onClick, String description, int flags) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.description = description;
    }
}
