// Stand-in for media3 Gav1Decoder (library androidx.media3 decoder av1): q releases an output buffer.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayDeque;

/**
 * AV1 decoder; it decodes nothing and only takes its output buffers back.
 */
public final class Gav1Decoder {
    public final ArrayDeque<VideoDecoderOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    /** Releases an output buffer back to the decoder. */
    public void q(VideoDecoderOutputBuffer outputBuffer) {
        availableOutputBuffers.add(outputBuffer);
    }
}
