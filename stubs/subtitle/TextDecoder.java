// Stand-in for media3 SubtitleDecoder (library androidx.media3 extractor text, renamed); releaseInputBuffer queues a filled buffer.
package subtitle;

public interface TextDecoder {
    void reset();
    void setOutputOffset(long offsetUs);
    void setPlaybackPosition(long positionUs);
    void releaseInputBuffer(Object inputBuffer);
    Object dequeueInputBuffer();
    void flush();
    TextOutputBuffer dequeueOutputBuffer();
}
