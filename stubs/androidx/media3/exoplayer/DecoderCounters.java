// Stand-in for media3 DecoderCounters (library androidx.media3 exoplayer): dropped and rendered buffers.
package androidx.media3.exoplayer;

public final class DecoderCounters {
    public int droppedBufferCount;
    public int renderedOutputBufferCount;
}
