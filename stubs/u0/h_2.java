// Stand-in for media3 DecoderOutputBuffer.Owner (library androidx.media3 decoder, renamed): d releases a buffer back.
package u0;

public interface h_2 {
    void d(i_2 outputBuffer);
}
