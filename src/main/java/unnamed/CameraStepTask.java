/*
 * Runnable that carries out one CaptureController action, chosen by a step byte, when it is posted
 * to the controller's handler or executor. The steps start a recording write, report errors, close
 * the session, device, readers or recorder, set up and open the camera, check storage, start a
 * photo, handle the photo deadline and report on a finished video. Step 14 checks storage and then
 * posts step 5, which configures the formats and opens the camera behind a timeout. Most of the
 * steps do nothing once the controller is released.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Log;

import io.github.vay1314.camerasnap.R;

import java.io.FileDescriptor;

public final class CameraStepTask implements Runnable {
  public final byte step;
  public final CaptureController camera;

  public CameraStepTask(CaptureController camera, byte step) {
    this.step = step;
    this.camera = camera;
  }

  // Each step value selects one controller action.
  @Override
  public void run() {
    switch (step) {
      case 0:
        // The write is handed to a ControllerTask with step 3 on the executor only while recording
        // and not released; nothing happens when there is no descriptor.
        if (!camera.released && camera.recording) {
          ParcelFileDescriptor writeDescriptor = camera.videoDescriptor;
          if (writeDescriptor != null) {
            FileDescriptor descriptor = writeDescriptor.getFileDescriptor();
            camera.executor.execute(new ControllerTask(camera, descriptor, (byte) 3));
          }
        }
        break;
      case 1:
        UiMessageException saveWait = UiMessage.error(R.string.camera_save_wait);
        // Skips fail when the same save-wait error is already the current one, so it is not raised
        // a second time.
        if (!camera.isCurrentError(saveWait)) {
          camera.fail(saveWait);
        }
        break;
      case 2:
        CameraCaptureSession burstSession = camera.captureSession;
        // Steps 2, 6 and 13 all close the same captureSession, and each checks it for null first.
        if (burstSession != null) {
          burstSession.close();
        }
        break;
      case 3:
        MediaRecorder recorderToRelease = camera.mediaRecorder;
        if (recorderToRelease != null) {
          recorderToRelease.release();
        }
        break;
      case 4:
        if (!camera.released) {
          camera.resume();
        }
        break;
      case 5:
        if (!camera.released) {
          Handler callbackHandler = camera.handler;
          ModuleConfig localConfig = camera.config;
          Context context = camera.context;
          EventLog localEventLog = camera.eventLog;
          // The setup event is logged before any work, so it is recorded even when the setup below
          // fails.
          localEventLog.append("camera_setup", "");
          try {
            CameraManager manager = context.getSystemService(CameraManager.class);
            String cameraId = CameraSupport.selectCameraId(manager, localConfig.cameraSelection);
            camera.characteristics = manager.getCameraCharacteristics(cameraId);
            camera.orientationWatcher = new OrientationWatcher(camera, context);
            // The orientation watcher is always created but only enabled when it reports that it
            // can detect orientation.
            if (camera.orientationWatcher.canDetectOrientation()) {
              camera.orientationWatcher.enable();
            }
            StreamConfigurationMap map = camera.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // A missing stream configuration map becomes a camera_no_jpeg_stream error, which the
            // outer catch passes to fail.
            if (map == null) {
              throw UiMessage.error(R.string.camera_no_jpeg_stream);
            }
            // Capture mode 2 skips image format setup and leaves streamMap unset.
            if (localConfig.captureMode != 2) {
              camera.streamMap = map;
              String format = localConfig.imageFormat;
              // HEIC is swapped for JPEG before setup when the map lists no output sizes for it,
              // and a downgrade notice is stored.
              if ("heic".equals(format) && CameraSupport.outputSizes(map, format).isEmpty()) {
                camera.formatNotice = new UiMessage(R.string.camera_heic_downgrade, new Object[0]);
                format = "jpeg";
              }
              try {
                camera.setupImageFormat(format);
              } catch (RuntimeException formatError) {
                // A HEIC setup failure is logged and retried once with JPEG; a failure with any
                // other format, or a second failure, goes on to the outer catch.
                if ("heic".equals(format)) {
                  camera.formatNotice = new UiMessage(R.string.camera_heic_reader_fail, new Object[0]);
                  AppLog.warn(camera.formatNotice.resolve(context), formatError);
                  format = "jpeg";
                  camera.setupImageFormat(format);
                } else {
                  throw formatError;
                }
              }
            }
            // The 15000 ms open timeout is posted before openCamera, and CameraOpenCallback gets
            // its callbacks on the same handler.
            callbackHandler.postDelayed(camera.openTimeout, 15000L);
            localEventLog.append("camera_open_requested", "camera=" + cameraId);
            manager.openCamera(cameraId, new CameraOpenCallback(camera), callbackHandler);
          } catch (Exception openError) {
            camera.fail(openError);
          }
        }
        break;
      case 6:
        CameraCaptureSession captureSession = camera.captureSession;
        if (captureSession != null) {
          captureSession.close();
        }
        break;
      case 7:
        CameraDevice device = camera.cameraDevice;
        if (device != null) {
          device.close();
        }
        break;
      case 8:
        // Steps 8 and 11 both close photoReader, while steps 9 and 12 both close auxReader.
        ImageReader imageReader = camera.photoReader;
        if (imageReader != null) {
          imageReader.close();
        }
        break;
      case 9:
        ImageReader videoReader = camera.auxReader;
        if (videoReader != null) {
          videoReader.close();
        }
        break;
      case 10:
        try {
          // If finishing throws, the output is discarded, a stop-failed message with the reason is
          // shown, and the break skips the saved message.
          camera.finishRecording(camera.videoOutput);
        } catch (RuntimeException reasonError) {
          Object[] stopArgs = new Object[1];
          camera.discardRecording(camera.videoOutput);
          stopArgs[0] = UiMessage.reasonOf(reasonError);
          camera.showMessage(new UiMessage(R.string.toast_video_stop_failed, stopArgs));
          break;
        }
        Object[] videoArgs = new Object[]{camera.config.outputLabel()};
        // The video-saved message, which both branches below extend.
        UiMessage savedMessage = new UiMessage(R.string.video_saved, videoArgs).append(camera.videoSavedNote);
        double measuredFps;
        // A failed frame-rate measurement only logs a warning; NaN then selects the message that
        // gives just the target fps.
        try {
          measuredFps = VideoFrameRate.measureFrameRate(camera.context, camera.videoOutput);
        } catch (Exception measureError) {
          AppLog.warn("Cannot measure saved video frame rate", measureError);
          measuredFps = Double.NaN;
        }
        // isFinite also rejects infinite results, so only a real measurement is shown beside the
        // target.
        if (Double.isFinite(measuredFps)) {
          Object[] targetArgs = new Object[]{camera.videoProfile.targetFps, measuredFps};
          UiMessage fpsMessage = new UiMessage(R.string.video_saved_target_fps_measured, targetArgs);
          camera.showMessage(savedMessage.append(fpsMessage));
          AppLog.info("Video FPS target=" + camera.videoProfile.targetFps + ", measured=" + measuredFps);
        } else {
          Object[] targetArgs = new Object[]{camera.videoProfile.targetFps};
          UiMessage fpsMessage = new UiMessage(R.string.video_saved_target_fps, targetArgs);
          camera.showMessage(savedMessage.append(fpsMessage));
        }
        break;
      case 11:
        ImageReader photoReader = camera.photoReader;
        if (photoReader != null) {
          photoReader.close();
        }
        break;
      case 12:
        ImageReader auxReader = camera.auxReader;
        if (auxReader != null) {
          auxReader.close();
        }
        break;
      case 13:
        CameraCaptureSession previewSession = camera.captureSession;
        if (previewSession != null) {
          previewSession.close();
        }
        break;
      case 14:
        try {
          if (!camera.released) {
            // Free space is checked only when no output path is configured; if
            // LongChecks.exceeds(available, 0) is false, an error is thrown.
            if (camera.config.outputPath.isEmpty()) {
              StatFs externalStats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
              long availableBytes = externalStats.getAvailableBytes();
              if (!LongChecks.exceeds(availableBytes, 0L)) {
                throw UiMessage.error(R.string.error_no_external_storage);
              }
            }
            // Setup is posted to the handler as step 5, and any error here is posted as a
            // ControllerTask with step 2.
            camera.handler.post(new CameraStepTask(camera, (byte) 5));
          }
        } catch (Exception externalStorageError) {
          camera.handler.post(new ControllerTask(camera, externalStorageError, (byte) 2));
        }
        break;
      case 15:
        // A photo starts only when the controller is not released, switching, already capturing or
        // closing, and the capture gate is ready.
        if (!camera.released && !camera.switchingCamera && !camera.capturingPhoto && !camera.closing) {
          if (camera.captureGate.isReady()) {
            camera.capturingPhoto = true;
            long photoStartedAtMs = SystemClock.uptimeMillis();
            camera.photoStartedAt = photoStartedAtMs;
            Photo3aTracker photoMetrics = camera.photoTracker;
            // The deadline is the later of now and lastPhotoAt + 200; with lastPhotoAt 1000 and
            // now 1100 it is 1200, and with now 1300 it stays 1300.
            long foregroundDeadlineMs = Math.max(photoStartedAtMs, camera.lastPhotoAt + 200L);
            photoMetrics.startedAt = photoStartedAtMs;
            photoMetrics.deadline = foregroundDeadlineMs;
            photoMetrics.lastChangeAt = photoStartedAtMs;
            // -1 and the nulls clear any 3A state left from an earlier photo before the new
            // attempt is counted.
            photoMetrics.convergedAt = -1L;
            photoMetrics.converged = false;
            photoMetrics.whiteBalanceState = null;
            photoMetrics.exposureState = null;
            photoMetrics.focusState = null;
            photoMetrics.frameCount = 0;
            camera.photoAttempt = camera.photoAttempt + 1;
            camera.minimumFrame = 0L;
            // photoTimeout fires 1500 ms later; triggerCapture is called at once only when
            // photoMode is 1.
            camera.handler.postDelayed(camera.photoTimeout, 1500L);
            if (camera.photoMode == 1) {
              camera.triggerCapture();
            }
          }
        }
        break;
      case 16:
        // Acts only while a capture is still running and the controller is not released, logging
        // the tracker state and completing the photo with code 5.
        if (camera.capturingPhoto) {
          if (!camera.released) {
            String latest3aState = camera.photoTracker.describe();
            String latest3aErrorMessage = "Photo 3A deadline reached: " + latest3aState + " minimumFrame=" + camera.minimumFrame;
            Log.w("CameraSnap", latest3aErrorMessage);
            AppLog.write("app", latest3aErrorMessage);
            camera.finishFocus(5);
          }
        }
        break;
      default:
        // Any other step value reports a session configure error.
        camera.fail(UiMessage.error(R.string.error_camera_session_configure));
    }
  }
}
