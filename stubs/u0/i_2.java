// Stand-in for media3 DecoderOutputBuffer (library androidx.media3 decoder, renamed): an output buffer handed back to its owner.
package u0;

/**
 * A decoder output buffer with its presentation time.
 */
public class i_2 {
    public long timeUs;
}
