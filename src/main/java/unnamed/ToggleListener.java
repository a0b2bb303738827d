/*
 * Callback that receives a single boolean through onToggled.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean value);
}
