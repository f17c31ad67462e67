// Stand-in for media3 AudioRendererEventListener (library androidx.media3 exoplayer audio, renamed).
package audio;

/**
 * Hears audio renderer events; only the audio sink error is used.
 */
public interface EventCallback {
    default void onAudioSinkError(Exception audioSinkError) {
    }
}
