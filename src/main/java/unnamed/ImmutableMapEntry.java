/*
 * Read-only Map.Entry whose behaviour depends on a variant byte. Key and value are returned as
 * stored, and setValue always throws. Variant 0 follows the Map.Entry contract for equality,
 * hashing and text, reading the value through getValue() so a subclass override is honoured. Every
 * other variant falls back to Object identity for those three methods.
 */
package unnamed;

import java.util.Map;

public class ImmutableMapEntry implements Map.Entry, EntryMarker {
    public final Object key;
    public final Object value;
    /**
     * Affects only equals, hashCode and toString.
     */
    public final byte variant;

    public ImmutableMapEntry(Object key, Object value, byte flag) {
        Object key2 = key;
        this.variant = flag;
        this.key = key2;
        Object value2 = value;
        this.value = value2;
    }

    @Override
    public final Object getKey() {
        switch (variant) {
            case 0:
                return this.key;
        }
        return this.key;
    }

    @Override
    public Object getValue() {
        switch (variant) {
            case 0:
                return this.value;
        }
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        byte whichVariantAmI = this.variant;
        switch (whichVariantAmI) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object who) {
        byte function1 = this.variant;
        switch (function1) {
            case 0:
                // Any Map.Entry implementation can be equal, not only this class; null and
                // non-entries give false.
                Map.Entry value2 = who instanceof Map.Entry ? (Map.Entry) who : null;
                return value2 != null && ComposeUtils.areEqual(value2.getKey(), key)
                        && ComposeUtils.areEqual(value2.getValue(), getValue());
            default:
                // Identity comparison: two distinct entries of other variants never compare equal.
                return super.equals(who);
        }
    }

    @Override
    public int hashCode() {
        byte flag = this.variant;
        switch (flag) {
            case 0:
                Object key1 = key;
                int basicHashSeed = key1 != null ? key1.hashCode() : 0;

                Object value1 = getValue();
                int hashValue = value1 != null ? value1.hashCode() : 0;
                // XOR of key and value hashes with null as 0, for example key hash 5 and value
                // hash 3 give 6.
                return basicHashSeed ^ hashValue;
        }
        return super.hashCode();
    }

    @Override
    public String toString() {
        byte flag = this.variant;
        switch (flag) {
            case 0:
                Object object1 = key;

                Object value = getValue();

                // A key "a" with value 1 yields "a=1"; nulls print as "null".
                String buf = object1 + "=" + value;

                return buf;

        }
        return super.toString();
    }
}
