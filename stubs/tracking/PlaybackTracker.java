// Stand-in for media3 DefaultAnalyticsCollector (library androidx.media3 exoplayer analytics, renamed): player, period queue, reported errors.
package tracking;

public final class PlaybackTracker {
    public core.PlaybackController player;
    public final mediasource.QueueTracker queueTracker = new mediasource.QueueTracker();

    public void reportError(Integer windowIndex, mediasource.PeriodId periodId, Exception error) {
        android.util.Log.w("AnalyticsCollector", "Media source error in window " + windowIndex, error);
    }
}
