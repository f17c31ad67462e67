// Stand-in for media3 MediaSourceList.ForwardingEventListener (library androidx.media3 exoplayer, renamed): session.eventTracker gets the events.
package analytics;

public final class ErrorRelay {
    public final Session session;

    public ErrorRelay(Session session) {
        this.session = session;
    }

    public static final class Session {
        public Object eventTracker;
    }
}
