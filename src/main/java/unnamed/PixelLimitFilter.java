/*
 * Accepts video sizes of at most the given number of pixels.
 */
package unnamed;

import java.util.function.Predicate;

public final class PixelLimitFilter implements Predicate<VideoSize> {
    public final long pixels;

    public PixelLimitFilter(long pixels) {
        this.pixels = pixels;
    }

    @Override
    public boolean test(VideoSize size) {
        return size.pixelCount() <= pixels;
    }
}
