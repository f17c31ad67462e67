// Stand-in for media3 CeaDecoder::releaseOutputBuffer as DecoderOutputBuffer.Owner (library androidx.media3 extractor text, renamed).
package bridge;

public final class ActionDispatcher {
    public final Object owner;

    public ActionDispatcher(Object owner, int kind) {
        this.owner = owner;
    }

    /** Clears the buffer and returns it to its decoder's free outputs. */
    public void onRelease(subtitle.TextOutputBuffer outputBuffer) {
        outputBuffer.clear();
        ((app.decoder.CeaDecoder) owner).availableOutputs.add(outputBuffer);
    }
}
