// Stand-in for media3 VideoDecoderOutputBuffer (library androidx.media3 decoder); it carries no frame.
package androidx.media3.decoder;

public class VideoDecoderOutputBuffer extends DecoderOutputBuffer {
}
