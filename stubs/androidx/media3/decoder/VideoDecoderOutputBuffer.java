// Stand-in for media3 VideoDecoderOutputBuffer (library androidx.media3 decoder): a decoded video frame buffer.
package androidx.media3.decoder;

/**
 * A video output buffer; it carries no frame data here.
 */
public class VideoDecoderOutputBuffer extends u0.i_2 {
}
