// Stand-in for media3 VideoRendererEventListener (library androidx.media3 exoplayer video, renamed).
package render;

import format.MediaEvent;

import stats.DecoderStats;

/**
 * Hears video renderer events.
 */
public interface VideoEventCallback {
    default void onRenderedFirstFrame(Object output, long renderTimeMs) {
    }

    default void onVideoSizeChanged(MediaEvent videoSize) {
    }

    default void onVideoDisabled(DecoderStats counters) {
    }
}
