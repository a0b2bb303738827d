/*
 * Frame callback that also receives a single long timestamp value.
 */
package unnamed;

public interface FrameTimeListener extends FrameCallback {
    void onTimestamp(long j);
}
