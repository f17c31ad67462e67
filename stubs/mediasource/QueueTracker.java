// Stand-in for media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker (library androidx.media3 exoplayer analytics, renamed).
package mediasource;

import core.MediaTimeline;
import core.PlaybackController;

import java.util.List;

/**
 * Tracks the queue of media periods of a player: the queue, the playing, reading and current
 * period and the timeline they belong to.
 */
public final class QueueTracker {
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object timeline;

    /** The current period: the playing one when there is one, else the first of the queue. */
    public static PeriodId findCurrentPeriod(PlaybackController player, Object queue, PeriodId playingPeriod,
            MediaTimeline timeline) {
        if (playingPeriod != null) {
            return playingPeriod;
        }
        if (queue instanceof List && !((List) queue).isEmpty()) {
            return (PeriodId) ((List) queue).get(0);
        }
        return null;
    }

    /** Takes the player's new timeline. */
    public void update(MediaTimeline timeline) {
        this.timeline = timeline;
    }
}
