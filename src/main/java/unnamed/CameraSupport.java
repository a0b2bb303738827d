/*
 * Camera lookups for the capture: which camera to open and the output sizes of an image format.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;
import java.util.List;

public final class CameraSupport {
    private CameraSupport() {
    }

    /** The selected camera when it exists, else the first back camera, else the first one. */
    public static String selectCameraId(CameraManager manager, String selection) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        if (ids.length == 0) {
            throw new IllegalStateException("No camera");
        }
        if (Arrays.asList(ids).contains(selection)) {
            return selection;
        }
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        return ids[0];
    }

    public static List<Size> outputSizes(StreamConfigurationMap map, String format) {
        Size[] sizes = map.getOutputSizes(imageFormat(format));
        return sizes == null ? List.of() : Arrays.asList(sizes);
    }

    /** ImageFormat of "heic", or JPEG. */
    public static int imageFormat(String format) {
        return "heic".equals(format) ? ImageFormat.HEIC : ImageFormat.JPEG;
    }
}
