// Stand-in for Firebase Sessions SessionEvent (library com.google.firebase:firebase-sessions, renamed): session.SessionEvent under its short name.
package u4;

/**
 * A session event as the event logger's transformer receives it.
 */
public final class G_2 extends session.SessionEvent {
    public G_2(String eventType, String sessionId) {
        super(eventType, sessionId);
    }
}
