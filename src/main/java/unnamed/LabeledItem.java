/*
 * Declares a single accessor through which an item exposes its text label.
 */
package unnamed;

public interface LabeledItem {

    String getLabel();

}
