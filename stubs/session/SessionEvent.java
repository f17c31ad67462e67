// Stand-in for Firebase Sessions SessionEvent (library com.google.firebase:firebase-sessions, renamed).
package session;

public class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
