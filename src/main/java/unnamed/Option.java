/*
 * One entry of a settings choice: the stored key and the label shown.
 */
package unnamed;

public final class Option {
    public final String key;
    public final String label;

    public Option(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
