package app.ui;

import org.json.JSONObject;

/**
 * The panel's answer to one request: whether it succeeded, the status it reports (for the
 * device requests "active", "pending", "expired", "unlinked"...), its message and the whole
 * answer object. A failed connection gives success false and an empty status.
 */
public class ActionResult {

    public final boolean success;
    public final String status;
    public final String message;
    /** The parsed answer; an empty object when the answer was not JSON. */
    public final JSONObject data;

    public ActionResult(boolean success, String status, String message, JSONObject data) {
        this.success = success;
        this.status = status == null ? "" : status;
        this.message = message == null ? "" : message;
        this.data = data == null ? new JSONObject() : data;
    }
}
