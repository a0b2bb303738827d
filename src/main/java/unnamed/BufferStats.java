/*
 * Sizes of the encoded photo buffers a capture read: how many and the largest.
 */
package unnamed;

public final class BufferStats {
    public int count;
    public int largest;

    public synchronized void record(int bytes) {
        count++;
        largest = Math.max(largest, bytes);
    }
}
