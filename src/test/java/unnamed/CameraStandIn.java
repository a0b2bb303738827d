/*
 * Sets up the device side of a capture under Robolectric. install() registers camera "0" with its
 * output sizes and fps ranges, one AVC encoder, external storage with all blocks free, and a
 * MediaStore provider kept as files. deliver() stores the encoded photo in the static frame and
 * posts one frame to the reader's surface. ShadowFrameImage then returns frame as the single plane
 * of the image the reader yields. deliver must therefore run before the capture code reads that
 * image.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of a capture under Robolectric: a back camera with photo and video outputs,
 * an AVC encoder up to 1920x1080 at 60 fps, free storage, MediaStore as files in a folder, and a
 * camera frame source (Robolectric's images have no planes).
 */
public final class CameraStandIn {
    /**
     * Shared by deliver and every shadowed image; until deliver sets it, it is null and getPlanes'
     * ByteBuffer.wrap would throw.
     */
    static byte[] frame;

    private CameraStandIn() {
    }

    public static MediaStoreStandIn install(Context context) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        int recorderFormat = 0x22;
        // Format 0x21 offers two sizes, so a chosen photo resolution such as 2000x1500 can differ
        // from the largest, 4000x3000. The recorder format lists 3840x2160, which is above the
        // encoder's 1920x1080, along with 1920x1080 and 1280x720.
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(4000, 3000))
                .addOutputSize(0x21, new Size(2000, 1500))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(recorderFormat, new Size(3840, 2160))
                .addOutputSize(recorderFormat, new Size(1920, 1080))
                .addOutputSize(recorderFormat, new Size(1280, 720))
                .build());
        // (60, 60) is an exact range, so a 60 fps request can be met; (15, 120) is a wide range
        // alongside it.
        camera.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(15, 30), new Range<>(30, 30), new Range<>(60, 60), new Range<>(15, 120)});
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);

        // The encoder is described at 1920x1080, AVC High profile level 4.2, with surface input
        // only.
        MediaFormat encoderFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(encoderFormat).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{profileLevel()})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build())
                .build());
        // 1000 total, free and available blocks, so storage starts fully free; a test can register
        // zero free blocks to fill it.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // Registers the provider under MediaStore.AUTHORITY, so resolver calls on media URIs reach
        // it; the returned instance lets tests inspect entries and files.
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    private static MediaCodecInfo.CodecProfileLevel profileLevel() {
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
        return level;
    }

    /** The camera's answer to a still capture: the encoded photo arrives in reader. */
    public static void deliver(ImageReader reader, byte[] encoded) {
        // Set before the frame is posted, so the image built from it reads these bytes.
        frame = encoded;
        Surface surface = reader.getSurface();
        // Locking and posting an empty canvas writes one frame to the reader's surface, standing
        // in for the camera's output.
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
    }

    /** Gives Robolectric's reader images the delivered frame as their one plane. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ShadowFrameImage extends org.robolectric.shadows.ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            // A new wrapper on each call starts at position 0, so each read of the plane sees the
            // whole photo.
            ByteBuffer buffer = ByteBuffer.wrap(frame);
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    // Strides are 0 because the plane holds encoded bytes, not rows of pixels.
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }
    }

    /** MediaStore as files in a temporary folder, with each entry's values. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Keyed by the inserted URI; public so tests can check stored columns such as IS_PENDING.
         */
        public final Map<Uri, ContentValues> entries = new HashMap<>();
        private final Map<Uri, File> files = new HashMap<>();
        /**
         * Created on the first insert and reused for every later file.
         */
        private File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            try {
                if (folder == null) {
                    folder = Files.createTempDirectory("media").toFile();
                }
            } catch (java.io.IOException e) {
                // If the folder can't be made, insert returns null, as a failed resolver insert
                // does.
                return null;
            }
            // Ids follow the current entry count: the first insert gets 1, the second 2.
            Uri item = ContentUris.withAppendedId(uri, entries.size() + 1);
            // Stored as a copy, which update later merges into.
            entries.put(item, new ContentValues(values));
            // The file is named by the entry's DISPLAY_NAME inside the folder.
            files.put(item, new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return item;
        }

        @Override
        public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
            ContentValues entry = entries.get(uri);
            if (entry == null) {
                // An unknown URI updates no rows.
                return 0;
            }
            // Merges rather than replaces, so a later update such as IS_PENDING 0 keeps the other
            // columns.
            entry.putAll(values);
            return 1;
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            File file = files.remove(uri);
            // An unknown URI deletes nothing and returns 0; otherwise the file goes along with the
            // entry.
            if (entries.remove(uri) == null) {
                return 0;
            }
            file.delete();
            return 1;
        }

        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = files.get(uri);
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // parseMode turns a mode string such as "w" or "rw" into ParcelFileDescriptor flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        public synchronized byte[] read(Uri uri) throws java.io.IOException {
            // For tests only; reads the bytes written through openFile.
            return Files.readAllBytes(files.get(uri).toPath());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries find no rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            ContentValues entry = entries.get(uri);
            // The MIME type comes from the values stored at insert.
            return entry == null ? null : entry.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        }
    }
}
