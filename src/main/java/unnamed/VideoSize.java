/*
 * A video frame size in pixels, as offered by the camera for recording.
 */
package unnamed;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public long pixelCount() {
        return (long) width * height;
    }

    // "WxH" with a lowercase x, for example "1920x1080".
    public String sizeString() {
        return width + "x" + height;
    }
}
