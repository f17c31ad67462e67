package callback;

import android.util.Log;

import util.DnsCheckListener;

/**
 * Hears the server check a player runs on its first playback error (kind 5 episodes, 6 live,
 * 7 movie); the retry that follows plays from the saved address.
 */
public final class Callback implements DnsCheckListener {

    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDnsChecked(boolean changed) {
        Log.i("PlayerReload", "player " + kind + (changed ? ": server address changed" : ": server address kept"));
    }
}
