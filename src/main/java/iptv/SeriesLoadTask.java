package iptv;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.item.SeriesItem;
import app.iptv.CatalogueReader;
import app.store.FavoritesStore;
import interfaces.LoadListener;

/**
 * Loads one page of the series of a category from the cached catalogue (json_series). sort picks
 * the list: 0 the category ("0" every series), 1 favourites (fav_series), 2 recently watched
 * (recent_series), 3 every series. Reports "1" with the page, or "3" when no catalogue is cached.
 */
public final class SeriesLoadTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final int page;
    public final String categoryId;
    public final int sort;
    public final LoadListener listener;
    public final ArrayList<SeriesItem> result = new ArrayList<>();

    public SeriesLoadTask(Context context, int page, String categoryId, int sort, LoadListener listener) {
        this.context = context;
        this.page = page;
        this.categoryId = categoryId;
        this.sort = sort;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String json = CatalogueReader.read(context, "json_series");
            if (json.isEmpty()) {
                return "3";
            }
            ArrayList<SeriesItem> series = CatalogueReader.parseSeries(json, sort == 0 ? categoryId : null);
            if (sort == 1 || sort == 2) {
                FavoritesStore store = new FavoritesStore(context);
                List<String> ids;
                try {
                    ids = sort == 1 ? store.getFavoriteIds("fav_series") : store.getRecentIds("recent_series");
                } finally {
                    store.close();
                }
                ArrayList<SeriesItem> chosen = new ArrayList<>();
                for (String id : ids) {
                    for (SeriesItem item : series) {
                        if (item.seriesId.equals(id)) {
                            chosen.add(item);
                            break;
                        }
                    }
                }
                series = chosen;
            }
            result.addAll(CatalogueReader.page(series, page));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        listener.onEnd(status, result);
    }
}
