/*
 * Downloads one kind of content (live channels, movies or series) from a server in the background,
 * first its category list and then its item list, and caches both JSON arrays plus the item count
 * in shared storage. onPreExecute clears that kind's cached data and count and tells the listener
 * loading has started. doInBackground then runs the two fetches in order and stops at the first
 * failure. onPostExecute hands the status code and the error text to the listener. Each fetch
 * tries AppUtils.fetchText first and repeats the same request over a plain HttpURLConnection GET
 * only when that attempt throws.
 */
package app.iptv;

import app.cache.CachedResponse;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.listeners.LoadListener;
import app.base.BaseActivity;
import app.cache.JsonCacheStore;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.ui.AppUtils;

import org.json.JSONArray;

/**
 * One instance handles one kind, fixed at construction, and runs once as an AsyncTask; the String
 * result is a status code, "1" for success, "3" for a reported failure and "0" for an unexpected
 * exception.
 */
public final class ContentLoader extends AsyncTask<String, String, String> {

    /**
     * Action names passed to ApiHelper.buildUrl; each loader kind uses one category action and one
     * item action.
     */
    private static final String ACTION_MOVIE_CATEGORIES = "get_vod_categories";
    private static final String ACTION_MOVIES = "get_vod_streams";
    private static final String ACTION_SERIES_CATEGORIES = "get_series_categories";
    private static final String ACTION_SERIES = "get_series";
    private static final String ACTION_LIVE_CATEGORIES = "get_live_categories";
    private static final String ACTION_LIVE_STREAMS = "get_live_streams";
    /**
     * Shown when the direct request yields nothing usable, in place of a kind-specific message.
     */
    private static final String FALLBACK_ERROR = "Please try again";

    /**
     * Holds the JSON store and the preferences editor that every fetch and onPreExecute write
     * into.
     */
    public final CachedResponse storage;
    public final ApiHelper api;
    public final LoadListener listener;
    public final String baseUrl;
    public final String username;
    public final String password;
    /**
     * 0 selects live, 1 movies, and any other value series, both in doInBackground and
     * onPreExecute.
     */
    public final int kind;
    /**
     * Set by whichever fetch fails and read in onPostExecute; it starts as "" so a successful run
     * reports an empty message.
     */
    public String error;

    /**
     * Reads the server address and credentials once, so settings changed after construction do not
     * affect this task.
     */
    public ContentLoader(BaseActivity activity, LoadListener listener, int kind) {
        this.kind = kind;
        error = "";
        this.listener = listener;
        api = new ApiHelper(activity, 5);
        storage = new CachedResponse(activity);
        AccountSettings settings = new AccountSettings(activity, 2);
        baseUrl = settings.getBaseUrl();
        username = settings.getUsername();
        password = settings.getPassword();
    }

    /**
     * A failing fetch returns "3" with error set; only an exception that escapes the fetch methods
     * turns into "0", and error then keeps whatever it held before.
     */
    @Override
    public final String doInBackground(String... params) {
        try {
            switch (kind) {
                case 0:  return loadLives(params);
                case 1:  return loadMovies(params);
                // Unknown kinds such as 2 or -1 fall through to series, matching the default
                // branch in onPreExecute.
                default: return loadSeries(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    // ── Live streams ─────────────────────────────────────────────────────────
    private String loadLives(String[] params) throws Exception {
        // Categories are fetched first; if they fail, the streams request is never sent and error
        // describes the category failure.
        if (!fetchLiveCategories()) return "3";
        if (!fetchLiveStreams())    return "3";
        return "1";
    }

    /**
     * Returns true only after a non-empty JSON array has been cached under "json_live_cat". An
     * empty reply or "[]" from the first attempt fails at once without trying the direct request;
     * only an exception (network, parsing or cast) leads to the fallback below.
     */
    private boolean fetchLiveCategories() throws Exception {
        try {
            // buildUrl yields the query part; fetchText receives it separately from baseUrl, while
            // the fallback joins them with "?".
            String json = AppUtils.fetchText(baseUrl,
                    api.buildUrl(ACTION_LIVE_CATEGORIES, username, password));
            if (json.isEmpty()) { error = "No live categories found"; return false; }
            // For example a reply of "[]" parses to length 0, so this returns false, loadLives
            // returns "3" and the listener gets "No live categories found".
            if (new JSONArray(json).length() == 0) { error = "No live categories found"; return false; }
            ((JsonCacheStore) storage.jsonStore).put("json_live_cat", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception ignored) { }
        // Fall back to a direct request
        String json = "";
        // Both are declared outside the try so the finally block can release them even after an
        // early return.
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            // The helper's query, form-encoded, so reserved characters in the credentials stay values.
            String url = baseUrl + "?" + api.buildUrl(ACTION_LIVE_CATEGORIES, username, password);
            // MalformedURLException is an IOException, so a bad baseUrl is caught below, but other
            // runtime exceptions from this block reach doInBackground and become "0".
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            // For an HTTP error status getInputStream throws, which lands in the IOException
            // handler and leaves json empty.
            InputStream stream = conn.getInputStream();
            if (stream == null) { error = FALLBACK_ERROR; return false; }
            in = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            // Lines are appended without separators; for JSON this is harmless, for example "[{"
            // and "}]" become "[{}]".
            if (sb.length() == 0) { error = FALLBACK_ERROR; return false; }
            json = sb.toString();
        } catch (IOException e) { e.printStackTrace(); }
        finally {
            // Runs on every exit from the try, including the early returns above, so the
            // connection is always released.
            if (conn != null) conn.disconnect();
            if (in != null) try { in.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }
        try {
            // If the request failed, json is still "", the JSONArray constructor throws, and the
            // catch below reports FALLBACK_ERROR.
            if (new JSONArray(json).length() == 0) { error = "No live categories found"; return false; }
            ((JsonCacheStore) storage.jsonStore).put("json_live_cat", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception e) {
            // Any parse or storage failure after the direct request ends here, so the fallback
            // path never shows the kind-specific message for malformed data.
            error = FALLBACK_ERROR;
            return false;
        }
    }

    /**
     * Same two-stage pattern as the categories fetch, but it also records how many streams arrived
     * under "live_size_all" before caching the array under "json_live".
     */
    private boolean fetchLiveStreams() throws Exception {
        try {
            String json = AppUtils.fetchText(baseUrl,
                    api.buildUrl(ACTION_LIVE_STREAMS, username, password));
            if (json.isEmpty()) { error = "No live found"; return false; }
            JSONArray streams = new JSONArray(json);
            if (streams.length() == 0) { error = "No live found"; return false; }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
            // For a reply holding 3 streams this stores 3, replacing the 0 written in
            // onPreExecute.
            editor.putInt("live_size_all", streams.length());
            editor.apply();
            ((JsonCacheStore) storage.jsonStore).put("json_live", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception ignored) { }
        // Fall back to a direct request
        String json = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            // Same request as the first attempt, built from the same action and credentials.
            String url = baseUrl + "?" + api.buildUrl(ACTION_LIVE_STREAMS, username, password);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream stream = conn.getInputStream();
            if (stream == null) { error = FALLBACK_ERROR; return false; }
            in = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            // An empty body is reported immediately rather than left to fail in JSON parsing.
            if (sb.length() == 0) { error = FALLBACK_ERROR; return false; }
            json = sb.toString();
        } catch (IOException e) { e.printStackTrace(); }
        finally {
            if (conn != null) conn.disconnect();
            if (in != null) try { in.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }
        try {
            // Parsing happens only after the connection is closed, so failures here cannot leak
            // the connection.
            JSONArray streams = new JSONArray(json);
            if (streams.length() == 0) { error = "No live found"; return false; }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
            editor.putInt("live_size_all", streams.length());
            editor.apply();
            ((JsonCacheStore) storage.jsonStore).put("json_live", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception e) {
            error = FALLBACK_ERROR;
            return false;
        }
    }

    // ── Movie ─────────────────────────────────────────────────────────────────
    private String loadMovies(String[] params) throws Exception {
        // Movie loading mirrors loadLives: categories under "json_movie_cat", then streams under
        // "json_movie" with the count in "movie_size_all".
        if (!fetchMovieCategories()) return "3";
        if (!fetchMoviesStreams())   return "3";
        return "1";
    }

    /**
     * A first attempt that returns "" or "[]" is final; only a thrown exception reaches the direct
     * request.
     */
    private boolean fetchMovieCategories() throws Exception {
        try {
            String json = AppUtils.fetchText(baseUrl,
                    api.buildUrl(ACTION_MOVIE_CATEGORIES, username, password));
            if (json.isEmpty()) { error = "No movie categories found"; return false; }
            if (new JSONArray(json).length() == 0) { error = "No movie categories found"; return false; }
            ((JsonCacheStore) storage.jsonStore).put("json_movie_cat", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception ignored) { }
        // Fall back to a direct request
        String json = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            String url = baseUrl + "?" + api.buildUrl(ACTION_MOVIE_CATEGORIES, username, password);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream stream = conn.getInputStream();
            if (stream == null) { error = FALLBACK_ERROR; return false; }
            in = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            if (sb.length() == 0) { error = FALLBACK_ERROR; return false; }
            json = sb.toString();
        } catch (IOException e) { e.printStackTrace(); }
        finally {
            if (conn != null) conn.disconnect();
            if (in != null) try { in.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }
        try {
            if (new JSONArray(json).length() == 0) { error = "No movie categories found"; return false; }
            ((JsonCacheStore) storage.jsonStore).put("json_movie_cat", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception e) {
            error = FALLBACK_ERROR;
            return false;
        }
    }

    /**
     * Stores the count before the JSON, and both use the same shared editor from storage.
     */
    private boolean fetchMoviesStreams() throws Exception {
        try {
            String json = AppUtils.fetchText(baseUrl,
                    api.buildUrl(ACTION_MOVIES, username, password));
            if (json.isEmpty()) { error = "No movie found"; return false; }
            JSONArray streams = new JSONArray(json);
            if (streams.length() == 0) { error = "No movie found"; return false; }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
            // The count equals the array length, for example 120 for a 120-element reply.
            editor.putInt("movie_size_all", streams.length());
            editor.apply();
            ((JsonCacheStore) storage.jsonStore).put("json_movie", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception ignored) { }
        // Fall back to a direct request
        String json = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            String url = baseUrl + "?" + api.buildUrl(ACTION_MOVIES, username, password);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream stream = conn.getInputStream();
            if (stream == null) { error = FALLBACK_ERROR; return false; }
            in = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            if (sb.length() == 0) { error = FALLBACK_ERROR; return false; }
            json = sb.toString();
        } catch (IOException e) { e.printStackTrace(); }
        finally {
            // Cleanup matches the other fetches: disconnect first, then close the reader, logging
            // any close failure.
            if (conn != null) conn.disconnect();
            if (in != null) try { in.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }
        try {
            JSONArray streams = new JSONArray(json);
            if (streams.length() == 0) { error = "No movie found"; return false; }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
            editor.putInt("movie_size_all", streams.length());
            editor.apply();
            ((JsonCacheStore) storage.jsonStore).put("json_movie", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception e) {
            // Reached when json stays "" after an IOException, because parsing the empty string
            // throws.
            error = FALLBACK_ERROR;
            return false;
        }
    }

    // ── Series ────────────────────────────────────────────────────────────────
    private String loadSeries(String[] params) throws Exception {
        // Series use the series actions; like the other kinds, a category failure stops the run
        // with "3".
        if (!fetchSeriesCategories()) return "3";
        if (!fetchSeriesStreams())    return "3";
        return "1";
    }

    /**
     * Caches the series category array under "json_series_cat" under the same rules as the live
     * and movie categories.
     */
    private boolean fetchSeriesCategories() throws Exception {
        try {
            String json = AppUtils.fetchText(baseUrl,
                    api.buildUrl(ACTION_SERIES_CATEGORIES, username, password));
            if (json.isEmpty()) { error = "No series categories found"; return false; }
            if (new JSONArray(json).length() == 0) { error = "No series categories found"; return false; }
            ((JsonCacheStore) storage.jsonStore).put("json_series_cat", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception ignored) { }
        // Fall back to a direct request
        String json = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            String url = baseUrl + "?" + api.buildUrl(ACTION_SERIES_CATEGORIES, username, password);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream stream = conn.getInputStream();
            if (stream == null) { error = FALLBACK_ERROR; return false; }
            in = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            if (sb.length() == 0) { error = FALLBACK_ERROR; return false; }
            json = sb.toString();
        } catch (IOException e) { e.printStackTrace(); }
        finally {
            if (conn != null) conn.disconnect();
            if (in != null) try { in.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }
        try {
            if (new JSONArray(json).length() == 0) { error = "No series categories found"; return false; }
            ((JsonCacheStore) storage.jsonStore).put("json_series_cat", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception e) {
            error = FALLBACK_ERROR;
            return false;
        }
    }

    /**
     * Counts series entries under "series_size_all" and caches the array under "json_series".
     */
    private boolean fetchSeriesStreams() throws Exception {
        try {
            String json = AppUtils.fetchText(baseUrl,
                    api.buildUrl(ACTION_SERIES, username, password));
            if (json.isEmpty()) { error = "No series found"; return false; }
            JSONArray streams = new JSONArray(json);
            if (streams.length() == 0) { error = "No series found"; return false; }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
            // Overwrites the zero set in onPreExecute only once a non-empty array has been parsed.
            editor.putInt("series_size_all", streams.length());
            editor.apply();
            ((JsonCacheStore) storage.jsonStore).put("json_series", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception ignored) { }
        // Fall back to a direct request
        String json = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            String url = baseUrl + "?" + api.buildUrl(ACTION_SERIES, username, password);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream stream = conn.getInputStream();
            if (stream == null) { error = FALLBACK_ERROR; return false; }
            in = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            if (sb.length() == 0) { error = FALLBACK_ERROR; return false; }
            json = sb.toString();
        } catch (IOException e) { e.printStackTrace(); }
        finally {
            if (conn != null) conn.disconnect();
            if (in != null) try { in.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }
        try {
            JSONArray streams = new JSONArray(json);
            if (streams.length() == 0) { error = "No series found"; return false; }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
            editor.putInt("series_size_all", streams.length());
            editor.apply();
            ((JsonCacheStore) storage.jsonStore).put("json_series", json);
            ((SharedPreferences.Editor) storage.editor).apply();
            return true;
        } catch (Exception e) {
            error = FALLBACK_ERROR;
            return false;
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground, so the cleared values are in place before
        // any fetch writes new ones.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
        JsonCacheStore jsonStore = (JsonCacheStore) storage.jsonStore;
        // Clearing per kind means a failed load leaves that kind's count at 0 and its JSON entries
        // null, while the other kinds keep their cached data.
        switch (kind) {
            case 0:
                editor.putInt("live_size_all", 0);
                jsonStore.put("json_live", null);
                jsonStore.put("json_live_cat", null);
                break;
            case 1:
                editor.putInt("movie_size_all", 0);
                jsonStore.put("json_movie", null);
                jsonStore.put("json_movie_cat", null);
                break;
            // Any kind other than 0 or 1 clears the series entries, in step with doInBackground.
            default:
                editor.putInt("series_size_all", 0);
                jsonStore.put("json_series", null);
                jsonStore.put("json_series_cat", null);
                break;
        }
        // A single apply covers the count reset; the null JSON entries go through jsonStore.put.
        editor.apply();
        // The listener is told loading has started only after the old data is cleared.
        listener.startLoading();
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(String status) {
        // Receives "1", "3" or "0" together with error, which is "" on success.
        listener.onRequestResult(status, error);
        super.onPostExecute(status);
    }

    @Override
    public void onCancelled(String status) {
        // Only the live loader reports cancellation to the listener
        if (kind == 0) {
            // Cancelled movie and series loads skip this call, so their listeners never hear a
            // result once cancelled.
            listener.onRequestResult(status, error);
        }
        // Called after the conditional notification so the base class still sees every
        // cancellation.
        super.onCancelled(status);
    }
}
