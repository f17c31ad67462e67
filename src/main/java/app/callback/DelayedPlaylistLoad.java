package app.callback;

import app.iptv.FetchTask;
import lantevik.welmetro.activity.FilterPlaylistActivity;

/**
 * The playlist filter screen's first load (kind 0), posted from onCreate: the groups of the
 * imported playlist's live entries.
 */
public final class DelayedPlaylistLoad implements Runnable {

    public final FilterPlaylistActivity activity;
    public final int kind;

    public DelayedPlaylistLoad(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        new FetchTask(activity, 4, new PlaylistLoadCallback(activity, 0)).execute(new String[0]);
    }
}
