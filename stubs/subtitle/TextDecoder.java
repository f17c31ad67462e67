// Stand-in for media3 SubtitleDecoder (library androidx.media3 extractor text, renamed).
package subtitle;

/**
 * A subtitle decoder: reset releases it, setOutputOffset and setPlaybackPosition set times,
 * releaseInputBuffer queues a filled input buffer, dequeueInputBuffer/dequeueOutputBuffer give
 * buffers, flush empties it.
 */
public interface TextDecoder {
    void reset();

    void setOutputOffset(long offsetUs);

    void setPlaybackPosition(long positionUs);

    void releaseInputBuffer(Object inputBuffer);

    Object dequeueInputBuffer();

    void flush();

    TextOutputBuffer dequeueOutputBuffer();
}
