// Stand-in for media3 DecoderOutputBuffer.Owner (library androidx.media3 decoder, renamed): takes released output buffers back.
package u0;

/**
 * Owner of output buffers: d releases one back to it.
 */
public interface h_2 {
    void d(i_2 outputBuffer);
}
