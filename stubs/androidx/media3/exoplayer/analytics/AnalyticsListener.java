// Stand-in for media3 AnalyticsListener.EventTime (library androidx.media3 exoplayer analytics).
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {

    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
