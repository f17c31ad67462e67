// Stand-in for media3 DecoderOutputBuffer and its Owner (library androidx.media3 decoder); no member of the buffer is read.
package androidx.media3.decoder;

public class DecoderOutputBuffer {

    /** Takes buffers back: d releases one. */
    public interface Owner {
        void d(DecoderOutputBuffer outputBuffer);
    }
}
