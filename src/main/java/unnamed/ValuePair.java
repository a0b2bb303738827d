/*
 * Immutable pair whose equality and hash depend on both components, so two pairs built from equal
 * values behave as the same key in hash-based collections.
 */
package unnamed;

public final class ValuePair {
    public final Object second;
    public final Object first;

    public ValuePair(Object first, Object second) {
        Object currentFirst = first;
        this.first = currentFirst;
        Object details = second;
        this.second = details;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument or any type other than ValuePair fails instanceof and yields false.
        boolean state = other instanceof ValuePair;
        if (state) {
            ValuePair region = (ValuePair) other;
            Object mode = region.first;
            return ComposeUtils.areEqual(this.first, mode) && ComposeUtils.areEqual(this.second, region.second);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Object currentFirst = this.first;
        // A null component hashes as 0, so first with hash 2 and a null second give 2 * 31 + 0 =
        // 62.
        int status = currentFirst != null ? currentFirst.hashCode() : 0;
        int state = status * 31;
        Object currentSecond = this.second;
        return state + (currentSecond != null ? currentSecond.hashCode() : 0);
    }
}
