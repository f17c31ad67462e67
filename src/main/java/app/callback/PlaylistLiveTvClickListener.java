/*
 * Click handler for PlaylistLiveTvActivity's buttons, chosen by index: 0 closes the screen, 1
 * opens a filter dialog, any other value opens search.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.dialog.FilterDialog;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.SearchActivity;

public final class PlaylistLiveTvClickListener implements View.OnClickListener {

    public final PlaylistLiveTvActivity activity;
    public final int index;

    public PlaylistLiveTvClickListener(PlaylistLiveTvActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        switch (this.index) {
            case 0:
                playlistLiveTvActivity.finish();
                break;
            case 1:
                // The dialog gets type 1 and a PlaylistLiveTvCallback of index 2, whose onClick
                // posts a PositionRunnable.
                new FilterDialog(playlistLiveTvActivity, 1, new PlaylistLiveTvCallback(playlistLiveTvActivity, 2));
                break;
            default:
                Intent intent = new Intent(playlistLiveTvActivity, SearchActivity.class);
                // The page extra marks the origin as LivePlaylist; the movie screen sends
                // MoviePlaylist.
                intent.putExtra("page", "LivePlaylist");
                playlistLiveTvActivity.startActivity(intent);
                break;
        }
    }
}
