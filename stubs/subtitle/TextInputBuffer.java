// Stand-in for media3 SubtitleInputBuffer (library androidx.media3 extractor text, renamed): an input buffer with time and flags.
package subtitle;

/**
 * A subtitle input buffer: its time and flags (4 = end of stream, 0x80000000 = decode only).
 */
public class TextInputBuffer {
    public static final int FLAG_END_OF_STREAM = 4;
    public static final int FLAG_DECODE_ONLY = 0x80000000;

    public long timeUs;
    public int flags;

    public final boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }

    public final boolean isDecodeOnly() {
        return (flags & FLAG_DECODE_ONLY) != 0;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
    }
}
