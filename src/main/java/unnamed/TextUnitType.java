/*
 * Wraps a packed long tag that is compared by plain value equality and printed as one of three
 * known names or as Invalid.
 */
package unnamed;

public final class TextUnitType {
    public final long packedValue;

    public TextUnitType(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isEqual(long value1, long value2) {
        return value1 == value2;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TextUnitType)) return false;
        long otherValue = ((TextUnitType) obj).packedValue;
        if (this.packedValue != otherValue) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        // Only three exact values have names: 0 prints Unspecified, 4294967296 prints Sp, and
        // 8589934592 prints Em; any other value prints Invalid.
        long unspecified = 0L;
        if (isEqual(this.packedValue, unspecified)) {
            return "Unspecified";
        }
        long sp = 4294967296L;
        if (isEqual(this.packedValue, sp)) {
            return "Sp";
        }
        long em = 8589934592L;
        if (isEqual(this.packedValue, em)) {
            return "Em";
        }
        return "Invalid";
    }
}
