/*
 * A video frame size in pixels, as offered by the camera for recording.
 */
package unnamed;

import java.util.Locale;

public final class VideoSize implements Resolution {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String key() {
        return sizeString();
    }

    // "4000×3000 · 12.0 MP", the megapixels written for locale.
    @Override
    public String label(Locale locale) {
        return String.format(locale, "%d\u00d7%d \u00b7 %.1f MP", width, height, pixelCount() / 1e6);
    }

    @Override
    public long pixelCount() {
        return (long) width * height;
    }

    // "WxH" with a lowercase x, for example "1920x1080".
    public String sizeString() {
        return width + "x" + height;
    }
}
