package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.media.MediaCodecList
import android.media.MediaRecorder
import android.util.Size
import java.util.Comparator
import java.util.TreeMap

object VideoResolutionKt {
    /**
     * Returns a clamped bitrate of the first AVC encoder that accepts surface input at the given size and
     * frame rate, or 0 when none does.
     */
    @JvmStatic
    fun findEncoderBitrate(list: MediaCodecList, size: VideoSize, fps: Int): Int {
        // Codecs are tried in the order codecInfos lists them, so the first encoder passing both
        // checks decides the bitrate; decoders are skipped without querying capabilities.
        for (info in list.codecInfos) {
            if (info.isEncoder) {
                try {
                    val capabilitiesForType = info.getCapabilitiesForType("video/avc")
                    val colorFormats = capabilitiesForType.colorFormats
                    // The loop does not stop at the first hit; only the final value of this flag
                    // is read.
                    var supportsSurface = false
                    for (format in colorFormats) {
                        // MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                        if (format == 2130708361) {
                            supportsSurface = true
                        }
                    }
                    val videoCapabilities = capabilitiesForType.videoCapabilities
                    // Worked numbers: pixelCount() 8,294,400 at 30 fps gives 8,294,400 ×
                    // 10,000,000 × 30 / 62,208,000 = 40,000,000, and at 60 fps 80,000,000;
                    // pixelCount() 2,073,600 at 24 fps gives 8,000,000. The result is held between
                    // 2,000,000 and 100,000,000, then bitrateRange.clamp fits it to the encoder.
                    // The product stays in Long, so even the largest case does not overflow.
                    if (supportsSurface && videoCapabilities != null
                        && videoCapabilities.areSizeAndRateSupported(size.width, size.height, fps.toDouble())
                    ) {
                        // Scales 10 Mbit/s at 1920x1080 and 30 fps to the requested size and rate
                        return videoCapabilities.bitrateRange.clamp(
                            Math.max(
                                2000000L,
                                Math.min(100000000L, size.pixelCount() * 10000000L * fps / 62208000L)
                            ).toInt()
                        )
                    }
                } catch (e: IllegalArgumentException) {
                    // The codec does not support video/avc
                }
            }
        }
        // Zero is the no-encoder result; getSupportedFpsRanges counts only positive values as
        // support.
        return 0
    }

    /**
     * Builds the frame-rate ranges usable for a recording at size, at most one per upper bound and
     * sorted by that bound ascending; an empty list comes back when either camera key is missing
     * or no range passes.
     */
    @JvmStatic
    fun getSupportedFpsRanges(characteristics: CameraCharacteristics, size: VideoSize): ArrayList<FpsRange> {
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
        if (map != null && ranges != null) {
            val bounds = Array(ranges.size) { IntArray(2) }
            for (i in ranges.indices) {
                bounds[i][0] = ranges[i].lower
                bounds[i][1] = ranges[i].upper
            }
            // Minimum frame duration in nanoseconds for MediaRecorder output at this size; a value
            // of 0 turns off the duration check below.
            val outputMinFrameDuration = map.getOutputMinFrameDuration(MediaRecorder::class.java, Size(size.width, size.height))
            // REGULAR_CODECS list, built once and reused for every encoder query in the loop.
            val list = MediaCodecList(0)
            // Keyed by upper bound, so ranges with equal tops collapse into one entry and values()
            // come out ascending by top.
            val byMaxFps = TreeMap<Int, FpsRange>()
            for (bound in bounds) {
                if (bound.size == 2) {
                    val lower = bound[0]
                    if (lower > 0) {
                        val upper = bound[1]
                        // Only a positive lower bound, lower ≤ upper and an upper bound from 24 to
                        // 60 inclusive get through, so [15, 120] and [0, 30] are dropped.
                        if (lower <= upper && upper >= 24 && upper <= 60) {
                            // Skips ranges the camera cannot sustain at this size: for upper 60
                            // the limit is 1,000,000,000 / 60 + 1 = 16,666,667 ns, so a reported
                            // minimum of 33,333,333 ns drops the range and 16,666,666 keeps it.
                            // The +1 absorbs the truncating division.
                            if (outputMinFrameDuration > 0L && outputMinFrameDuration > 1000000000L / upper + 1L) {
                                continue
                            }
                            // The encoder is checked at the range's upper bound, the highest rate
                            // the recording can reach with it.
                            if (findEncoderBitrate(list, size, upper) > 0) {
                                val existing = byMaxFps[upper]
                                // Of two ranges with the same top, the higher lower bound wins, so
                                // [30, 30] replaces [15, 30]; on equal lower bounds the first one
                                // seen stays.
                                if (existing == null || bound[0] > existing.min) {
                                    byMaxFps[upper] = FpsRange(bound[0], upper)
                                }
                            }
                        }
                    }
                }
            }
            return ArrayList(byMaxFps.values)
        }
        return ArrayList()
    }

    /**
     * The label depends on the longer side only, so 1440x2560 and 2560x1440 both give "2.5K ·
     * 2560×1440"; after isSupportedResolution the longer side is 3840, 2560 or 1920, so the last
     * branch only ever sees 1920.
     */
    @JvmStatic
    fun describeResolution(size: VideoSize): String? {
        val width = size.width
        val height = size.height
        if (isSupportedResolution(width, height)) {
            val max = Math.max(width, height)
            val min = Math.min(width, height)
            val label = if (max == 3840) "4K" else if (max == 2560) "2.5K" else "1080P"
            return StringBuilder(label).append(" \u00b7 ").append(max).append("\u00d7").append(min).toString()
        }
        android.util.Log.w("CameraSnap", "Unsupported video resolution")
        return null
    }

    /** A video list's label: describeResolution's for a size it knows, else the plain label. */
    @JvmStatic
    fun formatResolutionLabel(resolution: Resolution): String =
        (resolution as? VideoSize)?.let { describeResolution(it) } ?: resolution.label(java.util.Locale.getDefault())

    /** Returns the pixel count of a supported "WxH" string, or 0. */
    @JvmStatic
    fun parseResolutionPixels(s: String?): Long {
        var pixels = 0L
        if (s == null) {
            return 0L
        }
        // Splits on lowercase x only: "2560x1440" and "1440x2560" both give 3,686,400, "1280x720"
        // gives 0 as unsupported, and "1920X1080" or "1920x1080x1" give 0 from the part count.
        val parts = s.split("x")
        if (parts.size != 2) {
            return 0L
        }
        try {
            val width = Integer.parseInt(parts[0])
            val height = Integer.parseInt(parts[1])
            if (isSupportedResolution(width, height)) {
                pixels = width.toLong() * height
            }
        } catch (e: NumberFormatException) {
            // Malformed value counts as no resolution
        }
        return pixels
    }

    /**
     * Returns recordable sizes, one per unordered pair of sides and largest first by the
     * SizeKeySelector key; a size with no usable frame-rate range is left out.
     */
    @JvmStatic
    fun getSupportedVideoSizes(characteristics: CameraCharacteristics): ArrayList<VideoSize> {
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val bySize = LinkedHashMap<String, VideoSize>()
        if (map == null) {
            return ArrayList()
        }
        val outputSizes = map.getOutputSizes(MediaRecorder::class.java)
        if (outputSizes == null) {
            return ArrayList()
        }
        for (size in outputSizes) {
            val width = size.width
            val height = size.height
            if (isSupportedResolution(width, height)) {
                val videoSize = VideoSize(width, height)
                // Each candidate goes through the full range and encoder check, so a size stays
                // only if getSupportedFpsRanges finds at least one range.
                if (!getSupportedFpsRanges(characteristics, videoSize).isEmpty()) {
                    // The key is longer side x shorter side, so 1080x1920 and 1920x1080 share
                    // "1920x1080".
                    val key = Math.max(width, height).toString() + "x" + Math.min(width, height)
                    // Prefer the landscape variant of each size
                    if (bySize[key] == null || width > height) {
                        bySize[key] = videoSize
                    }
                }
            }
        }
        val list = ArrayList(bySize.values)
        // Descending by the key that SizeKeySelector(2) extracts, with VideoSizeComparator
        // settling ties.
        list.sortWith(Comparator.comparingLong<VideoSize>(ModeKey(2.toByte())).reversed().thenComparing(VideoSizeComparator()))
        return list
    }

    /** 3840x2160, 2560x1440 and 1920x1080 in either orientation. */
    @JvmStatic
    fun isSupportedResolution(width: Int, height: Int): Boolean {
        val max = Math.max(width, height)
        val min = Math.min(width, height)
        // For example, 1080x1920 passes, while 1920x1200 and 1280x720 fail, since only these exact
        // pairs count.
        return max == 3840 && min == 2160 || max == 2560 && min == 1440 || max == 1920 && min == 1080
    }

    /**
     * An exact sizeString match among supported sizes wins, in list order. Otherwise a parsable s
     * picks the largest supported size by the SizeKeySelector key that PixelLimitFilter(pixels)
     * accepts, and a null or unparsable s picks the smallest. If nothing remains, orElseThrow
     * throws what MissingValueSupplier supplies, so an empty list never returns normally.
     */
    @JvmStatic
    fun pickVideoSize(s: String?, list: List<VideoSize>): VideoSize {
        val supported = ArrayList<VideoSize>()
        for (size in list) {
            if (!isSupportedResolution(size.width, size.height)) {
                continue
            }
            if (size.sizeString() == s) {
                return size
            }
            supported.add(size)
        }
        // For example, s "3840x2160" with only 2560x1440 and 1920x1080 offered gives pixels
        // 8,294,400, and the filter then decides which of the two qualify.
        val pixels = parseResolutionPixels(s)
        if (pixels > 0L) {
            return supported.stream().filter(PixelLimitFilter(pixels))
                .max(Comparator.comparingLong<VideoSize>(ModeKey(2.toByte())))
                .orElseThrow(MissingValueSupplier(2.toByte()))
        }
        return supported.stream().min(Comparator.comparingLong<VideoSize>(ModeKey(2.toByte())))
            .orElseThrow(MissingValueSupplier(3.toByte()))
    }

    /** Picks the range topping out at [fps], else at 30, else the lowest one. */
    @JvmStatic
    fun pickFpsRange(fps: Int, list: List<FpsRange>): FpsRange {
        // Matches are taken in list order. With [24-24, 15-30, 30-60], fps 60 returns 30-60, fps
        // 25 falls back to 15-30 through the 30 check, and an empty list throws from
        // MissingValueSupplier(1).
        for (range in list) {
            if (range.max == fps) {
                return range
            }
        }
        for (range in list) {
            if (range.max == 30) {
                return range
            }
        }
        return list.stream().min(Comparator.comparingInt<FpsRange>(FpsRangeSelector()))
            .orElseThrow(MissingValueSupplier(1.toByte()))
    }
}
