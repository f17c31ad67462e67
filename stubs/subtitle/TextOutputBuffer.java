// Stand-in for media3 SubtitleOutputBuffer (library androidx.media3 extractor text, renamed): decoded cues with time, offset and flags.
package subtitle;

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
        content = null;
    }

    public abstract void release();
}
