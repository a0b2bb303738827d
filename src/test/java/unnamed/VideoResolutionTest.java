/*
 * Plain JUnit tests, with no Robolectric runner, of the choice of video size and fps range from
 * the options a camera offers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoResolutionTest {
    /**
     * Listed out of size order, so the result does not depend on list order.
     */
    private static final List<VideoSize> OFFERED = Arrays.asList(new VideoSize(1280, 720),
            new VideoSize(2560, 1440), new VideoSize(1920, 1080));

    @Test
    public void videoSizeIsExactElseLargestWithinPixelsElseSmallest() {
        // An exact match wins. 3840x2160 is not offered, so the largest size within its pixel
        // count, 2560x1440, is picked. An empty request gives 1920x1080, and an empty list throws.
        assertEquals("1920x1080", VideoResolutionKt.pickVideoSize("1920x1080", OFFERED).sizeString());
        assertEquals("2560x1440", VideoResolutionKt.pickVideoSize("3840x2160", OFFERED).sizeString());
        assertEquals("1920x1080", VideoResolutionKt.pickVideoSize("", OFFERED).sizeString());
        assertThrows(RuntimeException.class, () -> VideoResolutionKt.pickVideoSize("", Collections.emptyList()));
    }

    @Test
    public void fpsRangeIsExactElseThirtyElseLowest() {
        List<FpsRange> ranges = Arrays.asList(new FpsRange(24, 24), new FpsRange(15, 30), new FpsRange(30, 60));
        // 60 matches the maximum of (30, 60). 25 matches no maximum, so the range with maximum 30
        // is picked. Without a 30 range, the lowest, (24, 24), is picked. An empty list throws.
        assertEquals(60, VideoResolutionKt.pickFpsRange(60, ranges).max);
        assertEquals(30, VideoResolutionKt.pickFpsRange(25, ranges).max);
        assertEquals(24, VideoResolutionKt.pickFpsRange(25, Arrays.asList(new FpsRange(30, 60), new FpsRange(24, 24))).max);
        assertThrows(RuntimeException.class, () -> VideoResolutionKt.pickFpsRange(30, Collections.emptyList()));
    }
}
