// Stand-in for media3 Subtitle (library androidx.media3 extractor text, renamed): cues by time.
package subtitle;

import java.util.List;

/**
 * Subtitle cues by time: getVersion events, getDurationUs(i) the time of event i, getItems(t)
 * the cues at time t, compareOffset(t) the index of the next event after t (-1 if none).
 */
public interface TimedCues {
    long getDurationUs(int index);

    List getItems(long timeUs);

    int getVersion();

    int compareOffset(long timeUs);
}
