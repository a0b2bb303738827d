/*
 * A value with its label and description string resources.
 */
package unnamed;

public final class OptionEntry {
    public final Integer first;
    public final Integer second;
    public final Integer third;

    public OptionEntry(Integer first, Integer second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
