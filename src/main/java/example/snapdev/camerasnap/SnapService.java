/*
 * The snap service that the module's policy binds when a shortcut fires: a bind or start runs one
 * CaptureController for a photo or a video in the capture mode the settings chose, and the STOP
 * action (extra capture_session) ends it, reporting a finished video.
 */
package example.snapdev.camerasnap;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.AppLog;
import unnamed.CaptureController;
import unnamed.ModuleConfig;

public class SnapService extends Service {
    public static final String ACTION_STOP = "example.snapdev.camerasnap.STOP";

    public CaptureController controller;
    public String captureSession;

    @Override
    public IBinder onBind(Intent intent) {
        startCapture(intent);
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            String session = intent.getStringExtra("capture_session");
            if (controller != null && (session == null || session.equals(captureSession))) {
                controller.stop();
                controller = null;
            }
            stopSelf(startId);
        } else {
            startCapture(intent);
        }
        return START_NOT_STICKY;
    }

    private void startCapture(Intent intent) {
        if (controller != null && !controller.released) {
            return;
        }
        ModuleConfig config = new ModuleConfig(getSharedPreferences(ModuleConfig.PREFS, MODE_PRIVATE));
        AppLog.logger.debugSwitch.setEnabled(config.diagnosticLogging);
        captureSession = intent == null ? null : intent.getStringExtra("capture_session");
        controller = new CaptureController(this, config);
        controller.start();
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.stop();
        }
    }
}
