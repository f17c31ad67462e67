package app.iptv;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import interfaces.DataListener;
import model.CategoryItem;

/**
 * Loads a category list from the cached catalogue. kind 1 is the live categories
 * (json_live_cat), 2 the movie categories, 3 the series categories, 4 the groups of the imported
 * playlist's live entries and 5 those of its movies. The listener gets onStart() and then
 * onCategoryEnd(categories, true), or an empty list with false when nothing is cached.
 */
public final class FetchTask extends AsyncTask<String, String, Boolean> {

    public final Context context;
    public final int kind;
    public final DataListener listener;
    public final ArrayList<CategoryItem> result = new ArrayList<>();

    public FetchTask(Context context, int kind, DataListener listener) {
        this.context = context;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final Boolean doInBackground(String... params) {
        try {
            switch (kind) {
                case 4:
                case 5: {
                    String json = CatalogueReader.read(context, "json_playlist");
                    if (json.isEmpty()) {
                        return Boolean.FALSE;
                    }
                    result.addAll(CatalogueReader.playlistGroups(CatalogueReader.parsePlaylist(json), kind == 5));
                    return Boolean.TRUE;
                }
                default: {
                    String key = kind == 2 ? "json_movie_cat" : kind == 3 ? "json_series_cat" : "json_live_cat";
                    String json = CatalogueReader.read(context, key);
                    if (json.isEmpty()) {
                        return Boolean.FALSE;
                    }
                    result.addAll(CatalogueReader.parseCategories(context, json, false));
                    return Boolean.TRUE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Boolean success) {
        listener.onCategoryEnd(result, Boolean.TRUE.equals(success));
    }
}
