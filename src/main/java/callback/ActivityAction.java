package callback;

import android.app.Activity;

/**
 * Held by the series screen (kind 7) for the screen it was made with; nothing in the app calls
 * on it.
 */
public final class ActivityAction {

    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
