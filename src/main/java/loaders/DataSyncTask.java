/*
 * Runs as an AsyncTask. onPreExecute tells the LoadListener that loading started, doInBackground
 * walks SECTIONS with the stored account, and onPostExecute passes the result code and error text
 * to callback.onRequestResult. Each SECTIONS row supplies its two API actions, two cache keys, a
 * count key and a date key, so all three sections go through the same fetch, check and store
 * steps. error is written on the background thread and read in onPostExecute; when several
 * sections fail, only the last message is kept.
 */
package loaders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache.CachedResponse;
import app.cache.JsonCacheStore;
import app.listeners.LoadListener;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.ui.AppUtils;

/**
 * Refreshes in the background each catalogue (live, movies, series) of the signed-in server
 * account that was loaded on an earlier day, into "welmetro_json" as ContentLoader stores it;
 * never-loaded sections are left to the home screen; force refreshes all. Result "1" stored,
 * "3" failed (error), "0" no server account.
 */
public final class DataSyncTask extends AsyncTask<String, String, String> {

    /**
     * Columns in order: categories action, items action, cache keys for categories and for items,
     * count preference, update-date key. doInBackground reads them by index, so a new row must
     * keep this order.
     */
    private static final String[][] SECTIONS = {
            {"get_live_categories", "get_live_streams", "json_live_cat", "json_live", "live_size_all", "date_tv"},
            {"get_vod_categories", "get_vod_streams", "json_movie_cat", "json_movie", "movie_size_all", "date_movies"},
            {"get_series_categories", "get_series", "json_series_cat", "json_series", "series_size_all", "date_series"},
    };

    public final Context context;
    public final LoadListener callback;
    public final boolean force;
    public String error = "";

    public DataSyncTask(Context context, LoadListener callback, boolean force) {
        this.context = context;
        this.callback = callback;
        this.force = force;
    }

    @Override
    public final void onPreExecute() {
        callback.startLoading();
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            AccountSettings settings = new AccountSettings(context, 2);
            String type = settings.getLoginType();
            // Only the "one_ui" and "stream" login types have a server account to sync. Other
            // types, and a signed-out user, get "0" without any network call.
            if (!settings.isLoggedIn() || !("one_ui".equals(type) || "stream".equals(type))) {
                return "0";
            }
            String baseUrl = settings.getBaseUrl();
            String username = settings.getUsername();
            String password = settings.getPassword();
            ApiHelper api = new ApiHelper(context, 5);
            CachedResponse storage = new CachedResponse(context);
            String result = "1";
            // A stored date that starts with today's local yyyy-MM-dd string counts as loaded
            // today.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            for (String[] section : SECTIONS) {
                String date = settings.getUpdateDate(section[5]);
                // Without force, a section is skipped when it was never loaded (empty date) or was
                // already loaded today. With force, every section is fetched, including
                // never-loaded ones.
                if (!force && (date.isEmpty() || date.startsWith(today))) {
                    continue;
                }
                String categories = AppUtils.fetchText(baseUrl, api.buildUrl(section[0], username, password));
                String items = AppUtils.fetchText(baseUrl, api.buildUrl(section[1], username, password));
                // An empty body becomes an empty list and fails the check below. A body that is
                // not JSON throws instead, which ends the whole run with "3" and skips the
                // remaining sections.
                JSONArray list = items.isEmpty() ? new JSONArray() : new JSONArray(items);
                // A failing section keeps its old cache, count and date, and the loop moves on.
                // result stays "3" even if later sections succeed.
                if (categories.isEmpty() || new JSONArray(categories).length() == 0 || list.length() == 0) {
                    error = "No data for " + section[1];
                    result = "3";
                    continue;
                }
                ((JsonCacheStore) storage.jsonStore).put(section[2], categories);
                ((JsonCacheStore) storage.jsonStore).put(section[3], items);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
                // The stored count is the number of items fetched; for example, 250 streams store
                // 250.
                editor.putInt(section[4], list.length());
                editor.apply();
                // The date is set only after both caches and the count are written. A section that
                // failed keeps its old date and is fetched again on the next run.
                settings.setUpdateDate(section[5]);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into the text "null".
            error = String.valueOf(e.getMessage());
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String result) {
        callback.onRequestResult(result, error);
        super.onPostExecute(result);
    }
}
