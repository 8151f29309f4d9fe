/*
 * Static helpers around Android media APIs. They build video PerformancePoint values, with
 * 1280x720 at 60 frames per second as the default, and turn off offloaded playback on an
 * AudioTrack.Builder. noop has an empty body.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.MediaCodecInfo;

public abstract class MediaCodecUtils {

    /**
     * PerformancePoint's public constructor and setOffloadedPlayback both need API level 29 or
     * higher.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
        return performancePoint;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
        return performancePoint;
    }

    public static void disableOffloadedPlayback(AudioTrack.Builder builder) {
        builder.setOffloadedPlayback(false);
    }

    public static void noop() {
    }
}
