// Stand-in for media3 Gav1Decoder (library androidx.media3 decoder av1): q takes an output buffer back; it decodes nothing.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayDeque;

public final class Gav1Decoder {
    public final ArrayDeque<VideoDecoderOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public void q(VideoDecoderOutputBuffer outputBuffer) {
        availableOutputBuffers.add(outputBuffer);
    }
}
