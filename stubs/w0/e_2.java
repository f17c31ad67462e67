// Stand-in for media3 DecoderCounters (library androidx.media3 exoplayer, renamed): g dropped and e rendered buffer counts.
package w0;

/**
 * Decoder counters: g counts dropped buffers, e rendered ones.
 */
public final class e_2 {
    public int g;
    public int e;
}
