// Stand-in for media3 MediaPeriodQueue (library androidx.media3 exoplayer, renamed): tracker is its analytics collector.
package analytics;

import tracking.PlaybackTracker;

/**
 * The player's queue of media periods; tracker hears its updates.
 */
public final class QueueUpdater {
    public final PlaybackTracker tracker;

    public QueueUpdater(PlaybackTracker tracker) {
        this.tracker = tracker;
    }
}
