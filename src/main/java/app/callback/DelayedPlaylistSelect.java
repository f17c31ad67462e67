package app.callback;

import lantevik.welmetro.activity.FilterPlaylistActivity;

/**
 * Posted by the playlist filter screen once a group is chosen (position; kind 0): the group's
 * channels load from page 1 on, and the next result builds a new grid adapter.
 */
public final class DelayedPlaylistSelect implements Runnable {

    public final FilterPlaylistActivity activity;
    public final int position;
    public final int kind;

    public DelayedPlaylistSelect(FilterPlaylistActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        if (filterPlaylistActivity.isFinishing() || position != filterPlaylistActivity.offset) {
            return;
        }
        filterPlaylistActivity.pageNumber = 1;
        filterPlaylistActivity.isLoaded = Boolean.FALSE;
        filterPlaylistActivity.isRefreshing = Boolean.FALSE;
        filterPlaylistActivity.loadItems();
    }
}
