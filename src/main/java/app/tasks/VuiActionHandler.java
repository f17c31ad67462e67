/*
 * Carries out dialog choices for VUIActivity, using the same logout flow as the BlackPanther
 * handler but its own mode table. onComplete maps the mode to a load call. onSelected either
 * clears cached content and logs out, or simply opens UsersListActivity, and finishes this
 * activity in both cases.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.VUIActivity;

import app.cache.JsonCacheStore;
import app.click.CompletionCallback;
import app.click.DismissCallback;
import app.click.SelectionCallback;

/**
 * Shared home-screen actions: dialog callbacks for {@link VUIActivity}.
 */
public final class VuiActionHandler implements CompletionCallback, DismissCallback, SelectionCallback {

    public final int mode;
    public final VUIActivity activity;

    public VuiActionHandler(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        VUIActivity a = activity;
        // Modes 0 and 4 load series, 1 and 3 load movies, and 2, 5 and any other value load live
        // TV. VuiLongClickListener passes 7 for live TV, which reaches loadLive only through the
        // default branch.
        switch (mode) {
            case 0:
                a.loadSeries();
                break;
            case 1:
                a.loadMovies();
                break;
            case 2:
                a.loadLive();
                break;
            case 3:
                a.loadMovies();
                break;
            case 4:
                a.loadSeries();
                break;
            case 5:
                a.loadLive();
                break;
            default:
                a.loadLive();
                break;
        }
    }

    @Override
    public void onSelected() {
        VUIActivity a = activity;
        Intent intent = new Intent(a, UsersListActivity.class);
        // When signed in, the size counters go to 0 and each section's item and category JSON is
        // stored as null. Then the database is cleared and the account is logged out.
        if (a.accountSettings.isLoggedIn()) {
            SharedPreferences settings = a.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            JsonCacheStore jsonCache = new JsonCacheStore(a, settings, "json_live", "json_movie",
                    "json_series", "json_live_cat", "json_movie_cat",
                    "json_series_cat", "json_playlist");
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
            a.dbHelper.clearData();
            a.accountSettings.logout();
            // Clearing the task makes the user list the only screen left once this activity
            // finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(a, a.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show();
        } else {
            // When signed out, only the origin extra differs and the existing back stack is kept.
            intent.putExtra("from", "app");
        }
        a.startActivity(intent);
        a.finish();
    }
}
