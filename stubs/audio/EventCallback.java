// Stand-in for media3 AudioRendererEventListener (library androidx.media3 exoplayer audio, renamed).
package audio;

import androidx.media3.exoplayer.DecoderCounters;

public interface EventCallback {
    default void onAudioEnabled(DecoderCounters counters) {
    }

    default void onAudioSinkError(Exception audioSinkError) {
    }
}
