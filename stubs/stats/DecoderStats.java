// Stand-in for media3 DecoderCounters (library androidx.media3 exoplayer, renamed).
package stats;

/**
 * Counts of a decoder's work.
 */
public final class DecoderStats {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
