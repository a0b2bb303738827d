/*
 * Open once the capture session runs its repeating request, so a photo can start.
 */
package unnamed;

public final class CaptureGate {
    public volatile boolean ready;

    public boolean isReady() {
        return ready;
    }
}
