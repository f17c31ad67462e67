// Stand-in for media3 VideoRendererEventListener (library androidx.media3 exoplayer video, renamed).
package render;

import androidx.media3.exoplayer.DecoderCounters;

public interface VideoEventCallback {
    default void onRenderedFirstFrame(Object output, long renderTimeMs) {
    }

    default void onVideoSizeChanged(format.MediaEvent videoSize) {
    }

    default void onVideoDisabled(DecoderCounters counters) {
    }
}
