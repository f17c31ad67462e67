/*
 * Reacts to dialog outcomes on the movie screen. onComplete reloads one section chosen by mode.
 * onSelected either signs the user out or simply leaves, and in both cases it opens the users list
 * and finishes this activity.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.click.CompletionCallback;
import app.click.DismissCallback;
import app.click.SelectionCallback;
import app.cache.JsonCacheStore;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.MovieUIActivity;

@SuppressWarnings("deprecation")
public final class MovieActionCallback implements SelectionCallback, DismissCallback, CompletionCallback {

    public final int mode;
    public final MovieUIActivity activity;

    public MovieActionCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        MovieUIActivity movieUiActivity = activity;
        switch (mode) {
            // Modes 1 and 2 both reload live TV. MovieLongClickListener builds mode 2 for live TV,
            // 3 for movies and 4 for series, and mode 4 reaches default.
            case 1:
                movieUiActivity.loadLive();
                break;
            case 2:
                movieUiActivity.loadLive();
                break;
            case 3:
                movieUiActivity.loadMovies();
                break;
            default:
                movieUiActivity.loadSeries();
                break;
        }
    }

    @Override
    public void onSelected() {
        MovieUIActivity movieUiActivity = activity;
        Intent intent = new Intent(movieUiActivity , UsersListActivity.class);
        // When the user is logged in, every cached content list, category list and count is
        // cleared before logout, so the next account starts without the previous data.
        if (movieUiActivity.accountSettings.isLoggedIn()){
            SharedPreferences prefs =
                    movieUiActivity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            JsonCacheStore jsonCache = new JsonCacheStore(
                    movieUiActivity, prefs,
                    "json_live", "json_movie", "json_series",
                    "json_live_cat", "json_movie_cat",
                    "json_series_cat", "json_playlist"
            );
            // The counts go through the editor, while the JSON entries go through a JsonCacheStore
            // built over the same preferences; the editor's changes are stored only when apply
            // runs below.
            editor.putInt("live_size_all", 0);
            jsonCache.put("json_live", null);
            jsonCache.put("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            jsonCache.put("json_movie", null);
            jsonCache.put("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            jsonCache.put("json_series", null);
            jsonCache.put("json_series_cat", null);
            editor.apply();
            movieUiActivity.dbHelper.clearData();
            movieUiActivity.accountSettings.logout();
            // CLEAR_TASK with NEW_TASK makes the users list the root of a fresh task, so back
            // cannot return to screens of the logged-out account.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "");
            Toast.makeText(
                    movieUiActivity,
                    movieUiActivity.getString(R.string.logged_out),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            // When the user is not logged in, nothing is cleared and the list opens on top of the
            // current task, marked as coming from the app.
            intent.putExtra("from", "app");
        }
        movieUiActivity.startActivity(intent);
        movieUiActivity.finish();
    }
}
