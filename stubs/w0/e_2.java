// Stand-in for media3 DecoderCounters (library androidx.media3 exoplayer, renamed): g dropped and e rendered buffers.
package w0;

public final class e_2 {
    public int g;
    public int e;
}
