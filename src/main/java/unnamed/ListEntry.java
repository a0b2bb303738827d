/*
 * One row of a choice list: its label, whether it is chosen, what a click does and an optional
 * description.
 */
package unnamed;

public final class ListEntry {
    public final String label;
    public final boolean selected;
    public final Effect onClick;
    public final String description;

    public ListEntry(String label, boolean selected, Effect onClick, String description, int flags) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.description = description;
    }
}
