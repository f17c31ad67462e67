// Stand-in for media3 MediaCodecAudioRenderer (library androidx.media3 exoplayer audio, renamed): its skipped-silence flag; CodecAudioRenderer extends it.
package audio;

public class VADecoder {
    public boolean allowDiscontinuity;
}
