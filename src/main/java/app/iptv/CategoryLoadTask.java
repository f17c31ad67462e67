package app.iptv;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.ui.AppUtils;
import interfaces.LoadListener;

/**
 * Loads one page of a grid from the cached catalogue: live channels here, movies and series in
 * the subclasses. type 0 takes the category categoryId ("0" all), 1 the favourites, 2 the recently
 * watched, 3 all. Reports "1" with the page (empty past the end) or "3" when nothing is cached.
 */
public class CategoryLoadTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final int page;
    public final String categoryId;
    public final int type;
    public final LoadListener listener;
    /** "live", "movie" or "series". */
    public final String section;
    public final ArrayList<Object> result = new ArrayList<>();

    public CategoryLoadTask(Context context, int page, String categoryId, int type, LoadListener listener) {
        this(context, page, categoryId, type, listener, "live");
    }

    protected CategoryLoadTask(Context context, int page, String categoryId, int type, LoadListener listener, String section) {
        this.context = context;
        this.page = page;
        this.categoryId = categoryId;
        this.type = type;
        this.listener = listener;
        this.section = section;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String json = CatalogueReader.read(context, "json_" + section);
            if (json.isEmpty()) {
                return "3";
            }
            String category = type == 0 ? categoryId : null;
            ArrayList<?> list;
            if ("movie".equals(section)) {
                list = CatalogueReader.choose(context, CatalogueReader.parseMovies(json, category), type, section, m -> m.streamId);
            } else if ("series".equals(section)) {
                list = CatalogueReader.choose(context, CatalogueReader.parseSeries(json, category), type, section, s -> s.seriesId);
            } else {
                list = CatalogueReader.choose(context, CatalogueReader.parseChannels(json, category, false), type, section, c -> c.streamId);
            }
            // Pages of the general settings' size: channels per page, movies per page.
            String limit = "live".equals(section) ? "live_limit" : "movie".equals(section) ? "movie_limit" : null;
            int size = limit == null ? CatalogueReader.PAGE_SIZE : AppUtils.getPreferences(context).getInt(limit, 20);
            result.addAll(CatalogueReader.page(list, page, size));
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
