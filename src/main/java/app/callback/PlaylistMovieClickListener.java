/*
 * Click handler for PlaylistMovieActivity, matching the live TV version: 0 closes the screen, 1
 * opens a filter dialog, anything else opens search.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.dialog.FilterDialog;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.SearchActivity;

public final class PlaylistMovieClickListener implements View.OnClickListener {

    public final PlaylistMovieActivity activity;
    public final int index;

    public PlaylistMovieClickListener(PlaylistMovieActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaylistMovieActivity playlistMovieActivity = this.activity;
        switch (this.index) {
            case 0:
                playlistMovieActivity.finish();
                break;
            case 1:
                // Filter type 2 here against 1 on the live screen, with a PlaylistMovieCallback of
                // index 2.
                new FilterDialog(playlistMovieActivity, 2, new PlaylistMovieCallback(playlistMovieActivity, 2));
                break;
            default:
                Intent intent = new Intent(playlistMovieActivity, SearchActivity.class);
                // MoviePlaylist marks the search as coming from the movie list.
                intent.putExtra("page", "MoviePlaylist");
                playlistMovieActivity.startActivity(intent);
                break;
        }
    }
}
