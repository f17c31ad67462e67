// Stand-in for media3 SubtitleInputBuffer (library androidx.media3 extractor text, renamed): time and flags (4 end of stream, 0x80000000 decode only).
package subtitle;

public class TextInputBuffer {
    public long timeUs;
    public int flags;

    public final boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public final boolean isDecodeOnly() {
        return (flags & 0x80000000) != 0;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
    }
}
