/*
 * What a recording is made with: its size, frame-rate range, target frame rate and bitrate.
 */
package unnamed;

public final class VideoProfile {
    public final VideoSize size;
    public final FpsRange fpsRange;
    public final int targetFps;
    public final int bitrate;

    public VideoProfile(VideoSize size, FpsRange fpsRange, int targetFps, int bitrate) {
        this.size = size;
        this.fpsRange = fpsRange;
        this.targetFps = targetFps;
        this.bitrate = bitrate;
    }
}
