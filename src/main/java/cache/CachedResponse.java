package cache;

import android.app.Dialog;
import android.content.Context;

/**
 * Holder of a player's list dialog (the episode list, the channel list): the screen that owns it
 * (context), the dialog while one was built (dialog), and the listener told of the row chosen in
 * it (an EpisodeSelectListener or a LiveChannelSelectListener).
 */
public final class CachedResponse {

    public final Context context;
    public final Object listener;
    /** The list dialog (a {@link Dialog}); null until the list is first opened. */
    public Object dialog;

    public CachedResponse(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether the list dialog is open on the screen. */
    public boolean isValid() {
        return dialog != null && ((Dialog) dialog).isShowing();
    }

    /** Closes the list dialog when it is open. */
    public void dismiss() {
        if (isValid()) {
            ((Dialog) dialog).dismiss();
        }
    }
}
