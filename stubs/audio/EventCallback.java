// Stand-in for media3 AudioRendererEventListener (library androidx.media3 exoplayer audio, renamed).
package audio;

public interface EventCallback {
    default void onAudioEnabled(stats.DecoderStats counters) {
    }

    default void onAudioSinkError(Exception audioSinkError) {
    }
}
