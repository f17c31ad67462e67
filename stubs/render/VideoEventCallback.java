// Stand-in for media3 VideoRendererEventListener (library androidx.media3 exoplayer video, renamed).
package render;

public interface VideoEventCallback {
    default void onRenderedFirstFrame(Object output, long renderTimeMs) {
    }

    default void onVideoSizeChanged(format.MediaEvent videoSize) {
    }

    default void onVideoDisabled(stats.DecoderStats counters) {
    }
}
