// Stand-in for media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker (library androidx.media3 exoplayer analytics, renamed).
package mediasource;

import core.MediaTimeline;

public final class QueueTracker {
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object timeline;

    /** The playing period, else the first of the queue. */
    public static PeriodId findCurrentPeriod(core.PlaybackController player, Object queue, PeriodId playingPeriod, MediaTimeline timeline) {
        if (playingPeriod == null && queue instanceof java.util.List && !((java.util.List) queue).isEmpty()) {
            return (PeriodId) ((java.util.List) queue).get(0);
        }
        return playingPeriod;
    }

    public void update(MediaTimeline timeline) {
        this.timeline = timeline;
    }
}
