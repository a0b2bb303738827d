/*
 * The request id that a repeating request's results belong to, on its controller.
 */
package unnamed;

public final class PendingCapture {
    public final CaptureController controller;
    public final int requestId;

    public PendingCapture(CaptureController controller, int requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }
}
