/*
 * Camera device state of a CaptureController: an opened camera goes on to its capture session,
 * and a disconnect or device error ends the capture.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraOpenCallback extends CameraDevice.StateCallback {
    public final CaptureController camera;

    public CameraOpenCallback(CaptureController camera) {
        this.camera = camera;
    }

    @Override
    public void onOpened(CameraDevice device) {
        camera.handler.removeCallbacks(camera.openTimeout);
        camera.cameraDevice = device;
        if (camera.released) {
            device.close();
            return;
        }
        camera.eventLog.append("camera_opened", "");
        camera.createSession();
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        camera.cameraDevice = device;
        camera.fail(new IllegalStateException("Camera disconnected"));
    }

    @Override
    public void onError(CameraDevice device, int error) {
        camera.cameraDevice = device;
        camera.fail(new IllegalStateException("Camera error " + error));
    }
}
