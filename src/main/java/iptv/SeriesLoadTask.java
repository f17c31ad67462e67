package iptv;

import android.content.Context;

import app.iptv.CategoryLoadTask;
import interfaces.LoadListener;

/**
 * Loads one page of the series grid (json_series; favourites fav_series, recent recent_series).
 */
public final class SeriesLoadTask extends CategoryLoadTask {

    public SeriesLoadTask(Context context, int page, String categoryId, int sort, LoadListener listener) {
        super(context, page, categoryId, sort, listener, "series");
    }
}
