/*
 * Reacts to dialog outcomes on a GlossyActivity. onComplete reloads one content type chosen by
 * mode. onSelected switches to UsersListActivity and finishes this activity, first wiping cached
 * catalogue data and logging out when a user is signed in.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.cache.JsonCacheStore;
import app.click.CompletionCallback;
import app.click.DismissCallback;
import app.click.SelectionCallback;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyActionsHandler implements CompletionCallback, DismissCallback, SelectionCallback {

    public final int mode;
    public final GlossyActivity activity;

    public GlossyActionsHandler(GlossyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Mode map: 0 and any unlisted value such as 7 reload live, 1 and 4 reload series, and 2
        // and 3 reload movies.
        switch (mode) {
            case 0 -> activity.loadLive();
            case 1 -> activity.loadSeries();
            case 2, 3 -> activity.loadMovies();
            case 4 -> activity.loadSeries();
            default -> activity.loadLive();
        }
    }

    @Override
    public void onSelected() {
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (activity.settings.isLoggedIn()) {
            // The cached JSON lives in the welmetro_json preferences file. The three size counters
            // go through this editor and the JSON entries through JsonCacheStore, and the apply at
            // the end writes the counters.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            JsonCacheStore cacheStore = new JsonCacheStore(activity, sharedPreferences, "json_live", "json_movie",
                    "json_series", "json_live_cat", "json_movie_cat", "json_series_cat", "json_playlist");
            editor.putInt("live_size_all", 0);
            cacheStore.put("json_live", null);
            cacheStore.put("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            cacheStore.put("json_movie", null);
            cacheStore.put("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            cacheStore.put("json_series", null);
            cacheStore.put("json_series_cat", null);
            editor.apply();
            activity.dbHelper.clearData();
            activity.settings.logout();
            // Clearing the task leaves UsersListActivity as the only screen, so Back cannot reach
            // screens built for the signed-out user; from is sent empty on this path and as app
            // otherwise.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
