// Stand-in for media3 AudioRendererEventListener (library androidx.media3 exoplayer audio, renamed).
package audio;

import stats.DecoderStats;

/**
 * Hears audio renderer events.
 */
public interface EventCallback {
    default void onAudioEnabled(DecoderStats counters) {
    }

    default void onAudioSinkError(Exception audioSinkError) {
    }
}
