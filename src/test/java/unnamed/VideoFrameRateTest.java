/*
 * Checks that measuring the frame rate of a media URI whose only track is audio gives NaN.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoFrameRateTest {
    @Test
    public void fileWithoutVideoTrackHasNoRate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/external/video/media/1");
        // The extractor shadow serves only this 48 kHz stereo AAC track for the URI, so no video
        // track is found.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2), new byte[16]);

        double rate = VideoFrameRate.measureFrameRate(context, uri);

        assertTrue(Double.isNaN(rate));
    }
}
