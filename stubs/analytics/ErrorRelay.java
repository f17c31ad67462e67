// Stand-in for media3 MediaSourceList.ForwardingEventListener (library androidx.media3 exoplayer, renamed): session.eventTracker gets the events.
package analytics;

/**
 * Forwards media source events to the analytics collector of its session (session.eventTracker).
 */
public final class ErrorRelay {
    public final Session session;

    public ErrorRelay(Session session) {
        this.session = session;
    }

    /** The playlist the relay belongs to. */
    public static final class Session {
        public final Object eventTracker;

        public Session(Object eventTracker) {
            this.eventTracker = eventTracker;
        }
    }
}
