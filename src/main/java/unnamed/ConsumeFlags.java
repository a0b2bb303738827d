/*
 * Mutable pair of the shortcut's screen flags: whether it works while the screen is off and while
 * it is on. ALL sets both, and the no-argument constructor leaves both false.
 */
package unnamed;

public final class ConsumeFlags {

    public static final ConsumeFlags ALL = new ConsumeFlags(true, true);
    public boolean screenOff;
    public boolean screenOn;

    public ConsumeFlags(boolean screenOff, boolean screenOn) {
        this.screenOff = screenOff;
        this.screenOn = screenOn;
    }

    public ConsumeFlags() {}
}
