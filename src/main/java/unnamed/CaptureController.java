/*
 * One capture with camera2: a photo or a video in the configured capture mode. start checks
 * storage and opens the camera on its own handler thread (CameraStepTask 14, then 5); the session
 * runs a repeating preview request whose results drive the photo's focus wait; a photo is taken
 * into photoReader and saved by PhotoSaveTask on the executor, a video is recorded by MediaRecorder
 * into a pending MediaStore entry until stop. release closes everything in order; fail tells the
 * user and releases.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaCodecList;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CaptureController {
    public final Context context;
    public final ModuleConfig config;
    public final HandlerThread thread = new HandlerThread("CameraSnapCapture");
    public final Handler handler;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final EventLog eventLog = new EventLog(AppLog.logger);
    public final CaptureGate captureGate = new CaptureGate();
    public final Photo3aTracker photoTracker = new Photo3aTracker();
    public final FocusTracker focusTracker = new FocusTracker();
    public final BufferStats bufferStats = new BufferStats();
    public final Runnable openTimeout = new ControllerTask(this, null, (byte) 1);
    public final Runnable photoTimeout = new CameraStepTask(this, (byte) 16);

    public volatile boolean released;
    public volatile boolean closing;
    public boolean switchingCamera;
    public volatile boolean recording;
    public boolean paused;
    public boolean capturingPhoto;
    public volatile boolean photoPending;
    public boolean resumeFocusPending;
    public volatile boolean photoFocusActive;
    public boolean firstResultLogged;

    public CameraCharacteristics characteristics;
    public StreamConfigurationMap streamMap;
    public OrientationWatcher orientationWatcher;
    public volatile CameraDevice cameraDevice;
    public volatile CameraCaptureSession captureSession;
    public ImageReader photoReader;
    public ImageReader previewReader;
    public ImageReader auxReader;
    public MediaRecorder mediaRecorder;
    public ParcelFileDescriptor videoDescriptor;
    public volatile Uri videoOutput;
    public volatile Uri photoOutput;
    public VideoProfile videoProfile;
    public UiMessage videoSavedNote;
    public UiMessage formatNotice;
    public volatile Throwable lastError;

    /** 1 takes the photo at once, 0 waits for 3A first. */
    public final int photoMode;
    /** 0 when the camera has fixed focus, so focus is not waited for. */
    public int focusMode = 1;
    public volatile int currentRequestId;
    public volatile long focusFrameMarker = Long.MAX_VALUE;
    public long lastPhotoAt;
    public long photoStartedAt;
    public int photoAttempt;
    public long minimumFrame;
    public int photoCount;
    public long captureStartMs;
    public long nextRunAt;

    public CaptureController(Context context, ModuleConfig config) {
        this.context = context;
        this.config = config;
        this.photoMode = config.photoMode;
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void start() {
        captureStartMs = SystemClock.uptimeMillis();
        eventLog.append("capture_start", "mode=" + config.captureMode);
        executor.execute(new CameraStepTask(this, (byte) 14));
    }

    /** Creates photoReader for format at the chosen photo resolution, else at its largest output size. */
    public void setupImageFormat(String format) {
        List<Size> sizes = CameraSupport.outputSizes(streamMap, format);
        Size size = sizes.stream().filter(s -> s.toString().equals(config.photoResolution))
                .findFirst().orElseGet(() -> Collections.max(sizes,
                        Comparator.comparingLong(s -> (long) s.getWidth() * s.getHeight())));
        ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), CameraSupport.imageFormat(format), 2);
        reader.setOnImageAvailableListener(new CaptureImageListener(this, (byte) 0), handler);
        photoReader = reader;
    }

    /** Called on the handler once the camera is open: prepares the outputs and the session. */
    public void createSession() {
        try {
            Float minimumFocus = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            focusMode = minimumFocus != null && minimumFocus == 0f ? 0 : 1;
            List<Surface> outputs = new ArrayList<>();
            previewReader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2);
            previewReader.setOnImageAvailableListener(new CaptureImageListener(this, (byte) 1), handler);
            outputs.add(previewReader.getSurface());
            if (config.captureMode == ModuleConfig.MODE_VIDEO) {
                prepareRecorder();
                outputs.add(mediaRecorder.getSurface());
            } else {
                outputs.add(photoReader.getSurface());
            }
            cameraDevice.createCaptureSession(outputs, new SessionCallback(this), handler);
        } catch (CameraAccessException | IOException | RuntimeException e) {
            fail(e);
        }
    }

    /** Picks size, frame rate and bitrate from the camera and the encoders, and a pending video entry. */
    private void prepareRecorder() throws IOException {
        VideoSize size = VideoResolutionKt.pickVideoSize(config.videoResolution,
                VideoResolutionKt.getSupportedVideoSizes(characteristics));
        FpsRange range = VideoResolutionKt.pickFpsRange(config.frameRate,
                VideoResolutionKt.getSupportedFpsRanges(characteristics, size));
        int bitrate = VideoResolutionKt.findEncoderBitrate(new MediaCodecList(MediaCodecList.REGULAR_CODECS), size, range.max);
        videoProfile = new VideoProfile(size, range, range.max, bitrate);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_" + System.currentTimeMillis() + ".mp4");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, config.outputLabel());
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        videoOutput = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (videoOutput == null) {
            throw new IOException("MediaStore refused the video");
        }
        videoDescriptor = context.getContentResolver().openFileDescriptor(videoOutput, "rw");
        MediaRecorder recorder = new MediaRecorder(context);
        mediaRecorder = recorder;
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(videoDescriptor.getFileDescriptor());
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(size.width, size.height);
        recorder.setVideoFrameRate(videoProfile.targetFps);
        recorder.setVideoEncodingBitRate(bitrate);
        recorder.setOrientationHint(jpegOrientation());
        recorder.prepare();
        eventLog.append("recorder_prepared", "size=" + size.sizeString() + " fps=" + range.max + " bitrate=" + bitrate);
    }

    /** The session is configured: runs the repeating request, then starts the photo or video. */
    public void onConfigured(CameraCaptureSession session) {
        captureSession = session;
        if (released) {
            session.close();
            return;
        }
        try {
            boolean video = config.captureMode == ModuleConfig.MODE_VIDEO;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(
                    video ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewReader.getSurface());
            if (video) {
                builder.addTarget(mediaRecorder.getSurface());
            }
            configureRequest(builder);
            currentRequestId++;
            session.setRepeatingRequest(builder.build(),
                    new CaptureCallbackWrapper(new PendingCapture(this, currentRequestId), (byte) 0), handler);
            captureGate.ready = true;
            if (video) {
                mediaRecorder.start();
                recording = true;
                eventLog.append("recording_started", "");
            } else {
                startPhoto();
            }
        } catch (CameraAccessException | RuntimeException e) {
            fail(e);
        }
    }

    /** Starts the focus wait (unless the photo is taken at once) and the photo attempt. */
    private void startPhoto() {
        long now = SystemClock.uptimeMillis();
        focusTracker.startTime = now;
        focusTracker.earliestCheckTime = now + 100L;
        focusTracker.settledSince = -1L;
        focusTracker.retried = false;
        photoFocusActive = photoMode != 1;
        if (photoFocusActive && focusMode != 0) {
            retryFocus();
        }
        new CameraStepTask(this, (byte) 15).run();
    }

    public void configureRequest(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        if (config.captureMode == ModuleConfig.MODE_VIDEO) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    new Range<>(videoProfile.fpsRange.min, videoProfile.fpsRange.max));
        } else {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        }
    }

    /** Triggers autofocus again; results before the trigger's frame no longer count. */
    public void retryFocus() {
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewReader.getSurface());
            configureRequest(builder);
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            focusFrameMarker = Long.MAX_VALUE;
            focusTracker.lastTriggerTime = SystemClock.uptimeMillis();
            resumeFocusPending = true;
            captureSession.capture(builder.build(), new PhotoAfCaptureCallback(this, currentRequestId), handler);
        } catch (CameraAccessException | RuntimeException e) {
            fail(e);
        }
    }

    /** Ends the focus wait with its outcome (2 converged, 4 retried, 5 deadline) and takes the photo. */
    public void finishFocus(int outcome) {
        if (!capturingPhoto || photoPending) {
            return;
        }
        photoFocusActive = false;
        photoTracker.converged = outcome == 2;
        AppLog.log("Photo focus outcome=" + outcome + " " + focusTracker.describe());
        triggerCapture();
    }

    /** Sends the still capture into photoReader. */
    public void triggerCapture() {
        try {
            photoFocusActive = false;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(photoReader.getSurface());
            configureRequest(builder);
            builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation());
            photoPending = true;
            photoCount++;
            captureSession.capture(builder.build(), new CaptureCallbackWrapper(this, (byte) 1), handler);
            eventLog.append("photo_requested", "attempt=" + photoAttempt);
        } catch (CameraAccessException | RuntimeException e) {
            fail(e);
        }
    }

    /** The photo's bytes are on their way to storage: the attempt is over. */
    public void finishCapture() {
        capturingPhoto = false;
        lastPhotoAt = SystemClock.uptimeMillis();
    }

    private int jpegOrientation() {
        Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int device = orientationWatcher == null ? 0 : orientationWatcher.orientation;
        // A front camera mirrors the picture, so the device's turn counts the other way.
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT)
            device = -device;
        return ((sensor == null ? 0 : sensor) + device + 360) % 360;
    }

    public void resume() {
        paused = false;
    }

    /** Ends the capture: a running recording is finished and reported (step 10) first. */
    public void stop() {
        handler.post(() -> {
            if (recording) {
                recording = false;
                new CameraStepTask(this, (byte) 10).run();
            }
            release();
        });
    }

    public void finishRecording(Uri output) {
        mediaRecorder.stop();
        try {
            videoDescriptor.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot close the recording", e);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        context.getContentResolver().update(output, values, null, null);
        eventLog.append("video_saved", "uri=" + output);
    }

    public void discardRecording(Uri output) {
        try {
            videoDescriptor.close();
        } catch (IOException e) {
            AppLog.warn("Cannot close the discarded recording", e);
        }
        context.getContentResolver().delete(output, null, null);
    }

    public boolean isCurrentError(UiMessageException error) {
        Throwable current = lastError;
        return current instanceof UiMessageException
                && ((UiMessageException) current).message.resId == error.message.resId;
    }

    /** Tells the user what failed, once, and releases the capture. */
    public void fail(Throwable error) {
        if (released) {
            return;
        }
        lastError = error;
        AppLog.warn("Capture failed", error);
        toast(error instanceof UiMessageException
                ? ((UiMessageException) error).message.resolve(context) : UiMessage.reasonOf(error));
        release();
    }

    /** A toast on the main thread. */
    public void showMessage(UiMessage message) {
        if (message == null) {
            return;
        }
        toast(message.resolve(context));
    }

    private void toast(String text) {
        AppLog.info(text);
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }

    /** Closes session, device, readers and recorder on the handler, then ends the threads. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        closing = true;
        captureGate.ready = false;
        handler.removeCallbacks(openTimeout);
        handler.removeCallbacks(photoTimeout);
        if (orientationWatcher != null) {
            orientationWatcher.disable();
        }
        if (recording) {
            recording = false;
            discardRecording(videoOutput);
        }
        for (byte step : new byte[]{6, 7, 8, 9, 3}) {
            handler.post(new CameraStepTask(this, step));
        }
        executor.shutdown();
        thread.quitSafely();
        eventLog.append("capture_released", "");
    }

    /** Session configuration result of a CaptureController. */
    static final class SessionCallback extends CameraCaptureSession.StateCallback {
        final CaptureController camera;

        SessionCallback(CaptureController camera) {
            this.camera = camera;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            camera.onConfigured(session);
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            new CameraStepTask(camera, (byte) -1).run();
        }
    }
}
