// Stand-in for Firebase Sessions SessionEvents (library com.google.firebase:firebase-sessions): SESSION_EVENT_ENCODER encodes an event as JSON.
package com.google.firebase.sessions;

public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    public static final class Encoder {
        public String encode(Object event) {
            return "{\"session_id\":" + org.json.JSONObject.quote(((session.SessionEvent) event).sessionId) + "}";
        }
    }
}
