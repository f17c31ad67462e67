// Stand-in for media3 DefaultAnalyticsCollector (library androidx.media3 exoplayer analytics, renamed): the player and queue it tracks, errors it reports.
package tracking;

import android.util.Log;

import core.PlaybackController;

import mediasource.PeriodId;
import mediasource.QueueTracker;

/**
 * Analytics of a player: player, its period queue, and the last error reported.
 */
public final class PlaybackTracker {
    public PlaybackController player;
    public final QueueTracker queueTracker = new QueueTracker();
    public Exception lastError;

    public void reportError(Integer windowIndex, PeriodId periodId, Exception error) {
        lastError = error;
        Log.w("AnalyticsCollector", "Media source error in window " + windowIndex, error);
    }
}
