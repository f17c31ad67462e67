/*
 * Acts by kind. Kind 0 closes the screen. Any other kind opens FilterDialog in mode 1, with a
 * PlaylistLoadCallback of kind 0, so a group picked there reaches selectPlaylist as a tap in the
 * group list does.
 */
package app.callback;

import android.view.View;

import app.dialog.FilterDialog;
import lantevik.welmetro.activity.FilterPlaylistActivity;

/**
 * The playlist filter screen's buttons: kind 0 closes it, 1 opens the group choice dialog.
 */
public final class PlaylistClickListener implements View.OnClickListener {

    public final FilterPlaylistActivity activity;
    public final int kind;

    public PlaylistClickListener(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        switch (kind) {
            case 0:
                filterPlaylistActivity.finish();
                break;
            default:
                new FilterDialog(filterPlaylistActivity, 1, new PlaylistLoadCallback(filterPlaylistActivity, 0));
                break;
        }
    }
}
