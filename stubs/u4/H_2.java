// Stand-in for Firebase Sessions SessionEvents (library com.google.firebase:firebase-sessions, renamed): b is the event encoder.
package u4;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * b encodes a session event as JSON (v).
 */
public final class H_2 {
    public static final Encoder b = new Encoder();

    private H_2() {
    }

    /** Encodes session events. */
    public static final class Encoder {
        public String v(Object value) {
            session.SessionEvent event = (session.SessionEvent) value;
            JSONObject json = new JSONObject();
            try {
                json.put("event_type", event.eventType);
                json.put("session_id", event.sessionId);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }
}
