// Stand-in for media3 MediaPeriodQueue (library androidx.media3 exoplayer, renamed): tracker hears its updates.
package analytics;

public final class QueueUpdater {
    public final tracking.PlaybackTracker tracker;

    public QueueUpdater(tracking.PlaybackTracker tracker) {
        this.tracker = tracker;
    }
}
