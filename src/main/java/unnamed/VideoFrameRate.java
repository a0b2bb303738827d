/*
 * Estimates a media file's video frame rate by scanning sample timestamps of its first video track
 * with MediaExtractor. Frames are counted, and their earliest and latest presentation times are
 * tracked in the instance fields. The rate is the number of frame intervals divided by the time
 * span. No video track, fewer than two frames or a zero span yield NaN, and the extractor is
 * released on every exit path.
 */
package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;

public final class VideoFrameRate {
    public long frameCount;
    public long minTimeUs;
    public long maxTimeUs;

    public static double measureFrameRate(Context context, Uri uri) throws IOException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(context, uri, null);
            int i = 0;
            while (true) {
                // Picks the first track whose MIME type starts with "video/"; -1 marks that none
                // was found.
                if (i >= mediaExtractor.getTrackCount()) {
                    i = -1;
                    break;
                }
                String mime = mediaExtractor.getTrackFormat(i).getString("mime");
                if (mime != null && mime.startsWith("video/")) {
                    break;
                }
                i++;
            }
            if (i < 0) {
                return Double.NaN;
            }
            mediaExtractor.selectTrack(i);
            VideoFrameRate videoFrameRate = new VideoFrameRate();
            videoFrameRate.minTimeUs = Long.MAX_VALUE;
            videoFrameRate.maxTimeUs = Long.MIN_VALUE;
            // Five-second wall-clock deadline for the whole scan. Exceeding it throws IOException
            // instead of returning a partial rate.
            long deadline = SystemClock.elapsedRealtime() + 5000;
            while (mediaExtractor.getSampleTime() >= 0) {
                if (SystemClock.elapsedRealtime() > deadline) {
                    throw new IOException("Video frame measurement timed out");
                }
                // Partial frames are not counted as frames.
                if ((mediaExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_PARTIAL_FRAME) == 0) {
                    long sampleTime = mediaExtractor.getSampleTime();
                    if (sampleTime >= 0) {
                        videoFrameRate.frameCount++;
                        videoFrameRate.minTimeUs = Math.min(videoFrameRate.minTimeUs, sampleTime);
                        videoFrameRate.maxTimeUs = Math.max(videoFrameRate.maxTimeUs, sampleTime);
                    }
                }
                if (!mediaExtractor.advance()) {
                    break;
                }
            }
            long count = videoFrameRate.frameCount;
            if (count < 2) {
                return Double.NaN;
            }
            long maxTime = videoFrameRate.maxTimeUs;
            long minTime = videoFrameRate.minTimeUs;
            if (maxTime <= minTime) {
                return Double.NaN;
            }
            // Example: 31 frames spanning 0 to 1,000,000 µs give 30 intervals over one second, so
            // 30.0 fps.
            return ((count - 1) * 1000000.0d) / (maxTime - minTime);
        } finally {
            mediaExtractor.release();
        }
    }
}
