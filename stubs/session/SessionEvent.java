// Stand-in for Firebase Sessions SessionEvent (library com.google.firebase:firebase-sessions, renamed).
package session;

/**
 * A session event: its type and the session id.
 */
public class SessionEvent {
    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
