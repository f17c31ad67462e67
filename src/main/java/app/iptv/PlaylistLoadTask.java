package app.iptv;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.item.ChannelItem;
import app.item.MovieItem;
import interfaces.LoadListener;

/**
 * Loads one page of one group of the imported playlist (json_playlist): its live entries as
 * channels, or (movies) its movie entries as movies whose streamId is their URL. An empty group
 * name takes every group. Reports "1" with the page, or "3" when no playlist is stored.
 */
public final class PlaylistLoadTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final int page;
    public final String group;
    public final boolean movies;
    public final LoadListener listener;
    public final ArrayList<Object> result = new ArrayList<>();

    public PlaylistLoadTask(Context context, int page, String group, LoadListener listener) {
        this(context, page, group, false, listener);
    }

    public PlaylistLoadTask(Context context, int page, String group, boolean movies, LoadListener listener) {
        this.context = context;
        this.page = page;
        this.group = group;
        this.movies = movies;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String json = CatalogueReader.read(context, "json_playlist");
            if (json.isEmpty()) {
                return "3";
            }
            ArrayList<Object> rows = new ArrayList<>();
            for (ChannelItem entry : CatalogueReader.parsePlaylist(json)) {
                if (movies != "movie".equals(entry.streamType)) {
                    continue;
                }
                if (group != null && !group.isEmpty() && !group.equals(entry.categoryId)) {
                    continue;
                }
                rows.add(movies ? new MovieItem(entry.name, entry.streamId, entry.imageUrl, "", entry.categoryId) : entry);
            }
            result.addAll(CatalogueReader.page(rows, page, CatalogueReader.PAGE_SIZE));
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
