package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.AppUtils;
import app.youtube.BackgroundTask;
import util.DnsCheckListener;

/**
 * What a player does on its first playback error besides retrying: it checks that the saved
 * server still logs the account in and, if not, moves to another known address of the account
 * (BackgroundTask kind 5). The listener hears the result on the main thread.
 */
public final class PlaybackHelper {

    /** Starts the server check unless one is running already. */
    public void reload(Activity activity, DnsCheckListener listener) {
        start(activity.getApplicationContext(), new Handler(Looper.getMainLooper()), listener);
    }

    /** Starts the server check, the listener heard through handler; false when one is running already. */
    public static boolean start(Context context, Handler handler, DnsCheckListener listener) {
        if (AppUtils.dnsCheckRunning) {
            return false;
        }
        AppUtils.dnsCheckRunning = true;
        new Thread(new BackgroundTask(context, handler, listener, 5)).start();
        return true;
    }
}
