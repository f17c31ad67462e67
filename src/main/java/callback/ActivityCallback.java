package callback;

import android.app.Activity;

/**
 * Held by the filter screens (kind 1 the category filter, 2 the playlist filter) for the screen
 * it was made with; nothing in the app calls on it.
 */
public final class ActivityCallback {

    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
