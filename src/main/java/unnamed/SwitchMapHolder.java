/*
 * Table sized to MappedEnum's constant count, in which ordinal 2 maps to case 1 and every other
 * ordinal stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$MappedEnum;

    // Maps enum ordinals to the case labels of a switch.
    static {
        int[] map = new int[MappedEnum.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MappedEnum = map;
    }
}
