/*
 * Runs during the splash as an AsyncTask. onPreExecute calls listener.onLoading. doInBackground
 * posts an "app_config" request, built with the device id, to the panel and parses the reply.
 * onPostExecute hands the list to listener.onLoaded. store runs on the background thread before
 * onLoaded, so the preferences are applied and AppState is filled by the time the listener hears
 * of the result. The list holds at most one element: the first config row.
 */
package loaders;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.decoder.CallbackDispatcher;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.state.AppState;
import app.ui.AppUtils;

import lantevik.welmetro.activity.LauncherActivity;

/**
 * Fetches the start-up configuration ("app_config") during the splash and stores its first
 * LANTEVIK_APP row in the app's preferences (flags, is_theme and is_theme_epg typed, the rest as
 * text) and the update offer and the link notice in AppState. The listener gets onLoading, then
 * onLoaded with the row (empty when the panel could not be read).
 */
public final class StartupTask extends AsyncTask<String, String, ArrayList> {

    public final LauncherActivity activity;
    public final CallbackDispatcher listener;

    public StartupTask(LauncherActivity activity, CallbackDispatcher listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onLoading();
        super.onPreExecute();
    }

    @Override
    public final ArrayList doInBackground(String... params) {
        // The list stays empty on any failure. Any exception (network, a reply that is not JSON)
        // is only printed, and the listener still gets onLoaded.
        ArrayList result = new ArrayList();
        try {
            String body = new ApiHelper(activity, 5).buildRequest("app_config", "", "", "",
                    AppUtils.getDeviceId(activity));
            String response = AppUtils.postRequest(AppUtils.PANEL_URL, body);
            JSONObject answer = new JSONObject(response);
            JSONArray rows = answer.optJSONArray("LANTEVIK_APP");
            // A missing or empty LANTEVIK_APP array stores nothing and returns the empty list.
            if (rows == null || rows.length() == 0) {
                return result;
            }
            JSONObject config = rows.getJSONObject(0);
            store(config);
            // The row is added only after store returns, so a store that throws leaves the list
            // empty.
            result.add(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onPostExecute(ArrayList result) {
        listener.onLoaded(result);
        super.onPostExecute(result);
    }

    private void store(JSONObject config) {
        AccountSettings settings = new AccountSettings(activity, 2);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every key is first written as text, including the flags. The typed puts below reuse
            // the same keys in the same editor, and the last put wins, so those keys end up as
            // booleans or ints.
            editor.putString(key, config.optString(key, ""));
        }
        // These are read as flags and a number, not as text.
        editor.putBoolean("is_maintenance", config.optBoolean("is_maintenance", false));
        editor.putBoolean("is_xui_dns", config.optBoolean("is_xui_dns", false));
        editor.putBoolean("is_stream_dns", config.optBoolean("is_stream_dns", false));
        editor.putBoolean("update_available", config.optBoolean("update_available", false));
        editor.putInt("is_theme", config.optInt("is_theme", 0));
        // A missing or non-numeric is_theme_epg becomes 2, while is_theme becomes 0.
        editor.putInt("is_theme_epg", config.optInt("is_theme_epg", 2));
        editor.apply();

        // These AppState fields live in memory only, so they come from this run's reply alone. A
        // missing latest_version_code gives 0, and missing text fields give empty strings.
        AppState.updateAvailable = config.optBoolean("update_available", false);
        AppState.latestVersionCode = config.optInt("latest_version_code", 0);
        AppState.updateUrl = config.optString("update_url", "");
        AppState.linkType = config.optString("link_type", "");
        AppState.linkUrl = config.optString("link_url", "");
        AppState.linkTitle = config.optString("link_title", "");
        AppState.linkMessage = config.optString("link_message", "");
    }
}
