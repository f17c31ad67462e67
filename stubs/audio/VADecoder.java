// Stand-in for media3 MediaCodecAudioRenderer (library androidx.media3 exoplayer audio, renamed): the skipped-silence flag.
package audio;

/**
 * Audio renderer state: allowDiscontinuity is the library's "skipped silence to report" flag.
 * CodecAudioRenderer is the same renderer with its listeners.
 */
public class VADecoder {
    public boolean allowDiscontinuity;
}
