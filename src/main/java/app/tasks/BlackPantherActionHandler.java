/*
 * Carries out the reload and account choices made in BlackPantherActivity's dialogs, tied to one
 * activity and a mode fixed at construction. onComplete turns the mode into one of the activity's
 * three load calls. onSelected always leaves for UsersListActivity, but first wipes the cached
 * live, movie and series data and logs out when an account is signed in.
 * BlackPantherLongClickListener creates instances with mode 0, 1 or 2, one per section.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;

import app.cache.JsonCacheStore;
import app.click.CompletionCallback;
import app.click.DismissCallback;
import app.click.SelectionCallback;

/**
 * Shared home-screen actions: dialog callbacks for {@link BlackPantherActivity}.
 */
public final class BlackPantherActionHandler implements CompletionCallback, DismissCallback, SelectionCallback {

    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherActionHandler(BlackPantherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        BlackPantherActivity a = activity;
        // Modes 0 and 3 load live TV, 1 and 5 load series, and 2 and 4 load movies; any other
        // value falls back to live TV. For example, the movies long-press passes 2, which lands on
        // loadMovies.
        switch (mode) {
            case 0:
                a.loadLive();
                break;
            case 1:
                a.loadSeries();
                break;
            case 2:
                a.loadMovies();
                break;
            case 3:
                a.loadLive();
                break;
            case 4:
                a.loadMovies();
                break;
            case 5:
                a.loadSeries();
                break;
            default:
                a.loadLive();
                break;
        }
    }

    @Override
    public void onSelected() {
        BlackPantherActivity a = activity;
        Intent intent = new Intent(a, UsersListActivity.class);
        // When signed in, the three size counters are reset to 0 and the item and category JSON
        // entries of each section are stored as null. Then the database is cleared and the account
        // is logged out.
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
            // apply writes the three size counters asynchronously; the JSON entries go through
            // jsonCache, not through this editor.
            editor.apply();
            a.dbHelper.clearData();
            a.accountSettings.logout();
            // NEW_TASK combined with CLEAR_TASK discards the existing back stack, so the user list
            // starts as the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(a, a.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        a.startActivity(intent);
        // Both branches finish this activity after starting the user list.
        a.finish();
    }
}
