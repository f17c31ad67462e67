package events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.player.PlaybackHelper;

import handlers.StatusCallback;

/**
 * Posted by BackgroundTask 6 when the saved server refused the login (kind 9): runs the address
 * failover (BackgroundTask 5), which reports to the callback.
 */
public final class PairTask implements Runnable {
    public final Context context;
    public final int kind;
    public final StatusCallback callback;

    public PairTask(Context context, int kind, StatusCallback callback) {
        this.context = context;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!PlaybackHelper.start(context, new Handler(Looper.getMainLooper()), callback)) {
            callback.onDnsChecked(false);
        }
    }
}
