/*
 * Orders video sizes by width, then by height, both ascending; used to settle ties between sizes
 * of equal pixel count.
 */
package unnamed;

import java.util.Comparator;

public final class VideoSizeComparator implements Comparator<VideoSize> {
    @Override
    public int compare(VideoSize a, VideoSize b) {
        int byWidth = Integer.compare(a.width, b.width);
        return byWidth != 0 ? byWidth : Integer.compare(a.height, b.height);
    }
}
