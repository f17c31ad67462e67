// Stand-in for media3 AnalyticsListener.EventTime (library androidx.media3 exoplayer analytics, renamed).
package x0;

public final class a_2 {
    public final long realtimeMs;

    public a_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
