// Stand-in for Firebase Sessions SessionEvent (library com.google.firebase:firebase-sessions, renamed): session.SessionEvent under its short name.
package u4;

public final class G_2 extends session.SessionEvent {
    public G_2(String sessionId) {
        super(sessionId);
    }
}
