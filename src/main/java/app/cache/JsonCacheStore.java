package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the catalogue JSON (live, movie and series lists and categories, the playlist) in the
 * "welmetro_json" preferences, one string per key. Storing null removes the entry.
 */
public class JsonCacheStore {

    public final Context context;
    public final SharedPreferences preferences;
    /** The keys this store manages, e.g. json_live, json_movie_cat, json_playlist. */
    public final List<String> keys;

    public JsonCacheStore(Context context, SharedPreferences preferences, String... keys) {
        this.context = context;
        this.preferences = preferences;
        this.keys = Collections.unmodifiableList(Arrays.asList(keys));
    }

    /** The JSON stored under the key; "" when there is none. */
    public String get(String key) {
        String json = preferences.getString(key, "");
        return json == null ? "" : json;
    }

    /**
     * Stores (or, for null, removes) the JSON under the key and applies the change at once.
     */
    public void put(String key, String json) {
        SharedPreferences.Editor editor = preferences.edit();
        if (json == null) {
            editor.remove(key);
        } else {
            editor.putString(key, json);
        }
        editor.apply();
    }
}
