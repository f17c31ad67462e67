// Stand-in for Firebase Sessions SessionEvents (library com.google.firebase:firebase-sessions, renamed): b encodes an event as JSON (v).
package u4;

public final class H_2 {
    public static final Encoder b = new Encoder();

    public static final class Encoder {
        public String v(Object event) {
            return "{\"session_id\":" + org.json.JSONObject.quote(((session.SessionEvent) event).sessionId) + "}";
        }
    }
}
