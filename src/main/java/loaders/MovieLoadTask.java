package loaders;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.item.MovieItem;
import app.iptv.CatalogueReader;
import app.store.FavoritesStore;
import interfaces.LoadListener;

/**
 * Loads one page of the movies of a category from the cached catalogue (json_movie). type picks
 * the list as for the live channels: 0 the category ("0" every movie), 1 favourites (fav_movie),
 * 2 recently watched (recent_movie), 3 every movie. Reports "1" with the page, or "3" when no
 * catalogue is cached.
 */
public final class MovieLoadTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final int page;
    public final String categoryId;
    public final int type;
    public final LoadListener listener;
    public final ArrayList<MovieItem> result = new ArrayList<>();

    public MovieLoadTask(Context context, int page, String categoryId, int type, LoadListener listener) {
        this.context = context;
        this.page = page;
        this.categoryId = categoryId;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String json = CatalogueReader.read(context, "json_movie");
            if (json.isEmpty()) {
                return "3";
            }
            ArrayList<MovieItem> movies = CatalogueReader.parseMovies(json, type == 0 ? categoryId : null);
            if (type == 1 || type == 2) {
                FavoritesStore store = new FavoritesStore(context);
                List<String> ids;
                try {
                    ids = type == 1 ? store.getFavoriteIds("fav_movie") : store.getRecentIds("recent_movie");
                } finally {
                    store.close();
                }
                ArrayList<MovieItem> chosen = new ArrayList<>();
                for (String id : ids) {
                    for (MovieItem movie : movies) {
                        if (movie.streamId.equals(id)) {
                            chosen.add(movie);
                            break;
                        }
                    }
                }
                movies = chosen;
            }
            result.addAll(CatalogueReader.page(movies, page));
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
