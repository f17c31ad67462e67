package loaders;

import android.content.Context;

import app.iptv.CategoryLoadTask;
import interfaces.LoadListener;

/**
 * Loads one page of the movie grid (json_movie; favourites fav_movie, recent recent_movie).
 */
public final class MovieLoadTask extends CategoryLoadTask {

    public MovieLoadTask(Context context, int page, String categoryId, int type, LoadListener listener) {
        super(context, page, categoryId, type, listener, "movie");
    }
}
