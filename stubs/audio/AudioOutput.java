// Stand-in for media3 DefaultAudioSink (library androidx.media3 exoplayer audio, renamed): skipped silence (us) and its listener.
package audio;

public final class AudioOutput {
    public long accumulatedDuration;
    public app.decoder.CallbackDispatcher listener;
}
