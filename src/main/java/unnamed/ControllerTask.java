/*
 * CaptureController work with an argument, chosen by step: 1 the camera did not open in time,
 * 2 reports the failure it carries, 3 flushes the recording's file descriptor to storage.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.SyncFailedException;
import java.util.concurrent.TimeoutException;

public final class ControllerTask implements Runnable {
    public final CaptureController camera;
    public final Object argument;
    public final byte step;

    public ControllerTask(CaptureController camera, Object argument, byte step) {
        this.camera = camera;
        this.argument = argument;
        this.step = step;
    }

    @Override
    public void run() {
        switch (step) {
            case 1:
                camera.fail(new TimeoutException("Camera did not open"));
                break;
            case 2:
                camera.fail((Throwable) argument);
                break;
            default:
                try {
                    ((FileDescriptor) argument).sync();
                } catch (SyncFailedException e) {
                    AppLog.warn("Cannot sync the recording", e);
                }
        }
    }
}
