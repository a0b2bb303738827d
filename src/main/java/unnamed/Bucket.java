/*
 * Values kept under one SlotMap slot: the first size entries of values.
 */
package unnamed;

public final class Bucket {
    public Object[] values;
    public int size;
}
