// Stand-in for media3 SubtitleOutputBuffer (library androidx.media3 extractor text, renamed): decoded cues with time and flags.
package subtitle;

/**
 * A subtitle output buffer: its time, the decoded cues (content), the subsample offset and flags
 * (4 = end of stream). release hands it back to its decoder.
 */
public abstract class TextOutputBuffer {
    public long timeUs;
    public TimedCues content;
    public long offsetUs;
    public int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        content = null;
        offsetUs = 0;
    }

    public abstract void release();
}
