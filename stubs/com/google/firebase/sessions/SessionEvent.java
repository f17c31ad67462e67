// Stand-in for Firebase Sessions SessionEvent (library com.google.firebase:firebase-sessions): session.SessionEvent under its real name.
package com.google.firebase.sessions;

public final class SessionEvent extends session.SessionEvent {
    public SessionEvent(String sessionId) {
        super(sessionId);
    }
}
