// Stand-in for media3 Subtitle (library androidx.media3 extractor text, renamed): event times and the cues at a time.
package subtitle;

public interface TimedCues {
    long getDurationUs(int index);
    java.util.List getItems(long timeUs);
    int getVersion();
    int compareOffset(long timeUs);
}
