// Stand-in for media3 DecoderOutputBuffer (library androidx.media3 decoder, renamed); no member is read.
package u0;

public class i_2 {
}
