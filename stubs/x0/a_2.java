// Stand-in for media3 AnalyticsListener.EventTime (library androidx.media3 exoplayer analytics, renamed): when an event happened.
package x0;

/**
 * The real time at which an analytics event happened.
 */
public final class a_2 {
    public final long realtimeMs;

    public a_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
