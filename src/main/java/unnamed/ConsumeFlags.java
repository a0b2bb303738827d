/*
 * Mutable pair of horizontal and vertical consume flags. ALL sets both, and the no-argument
 * constructor leaves both false.
 */
package unnamed;

public final class ConsumeFlags {

    public static final ConsumeFlags ALL = new ConsumeFlags(true, true);
    public boolean consumeHorizontal;
    public boolean consumeVertical;

    public ConsumeFlags(boolean consumeHorizontal, boolean consumeVertical) {
        this.consumeHorizontal = consumeHorizontal;
        this.consumeVertical = consumeVertical;
    }

    public ConsumeFlags() {}
}
