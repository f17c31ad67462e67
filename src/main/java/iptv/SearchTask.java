/*
 * Runs a name search over JSON already cached on the device, off the main thread. The constructor
 * sets the mode, either channels or movies. The playlist flag then picks which cache is read.
 * onPreExecute calls the listener's onStart, doInBackground fills result, and onPostExecute hands
 * status and result back through onEnd.
 */
package iptv;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.item.ChannelItem;
import app.item.MovieItem;
import app.iptv.CatalogueReader;
import interfaces.LoadListener;

/**
 * Searches the cached live channels (or, with the byte constructor, the movies) whose name
 * contains the query; with playlist set it searches the imported playlist instead of the
 * provider's catalogue. Reports "1" with the matches (channels as ChannelItem, movies as
 * MovieItem), or "3" when there is nothing cached to search.
 */
public final class SearchTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final Boolean playlist;
    public final String query;
    /**
     * Only the constructor that was called sets this, so a task searches one kind of item for its
     * whole life.
     */
    public final boolean movies;
    public final LoadListener listener;
    public final ArrayList<Object> result = new ArrayList<>();

    /** Searches live channels. */
    public SearchTask(Context context, Boolean playlist, String query, LoadListener listener) {
        this.context = context;
        this.playlist = playlist;
        this.query = query;
        this.movies = false;
        this.listener = listener;
    }

    /** Searches movies (the byte only selects this constructor). */
    public SearchTask(Context context, Boolean playlist, String query, LoadListener listener, byte movies) {
        this.context = context;
        this.playlist = playlist;
        this.query = query;
        this.movies = true;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // A null playlist counts as false here, so the provider's catalogue is searched.
            if (Boolean.TRUE.equals(playlist)) {
                String json = CatalogueReader.read(context, "json_playlist");
                if (json.isEmpty()) {
                    return "3";
                }
                for (ChannelItem entry : CatalogueReader.parsePlaylist(json)) {
                    // An entry is kept only when its type fits the mode. For example, with movies
                    // true and streamType "live", true != false holds, so the entry is skipped.
                    if (movies != "movie".equals(entry.streamType) || !CatalogueReader.matches(entry.name, query)) {
                        continue;
                    }
                    // Playlist movies are rewrapped as MovieItem, so callers get the same type as
                    // from the catalogue search.
                    result.add(movies ? new MovieItem(entry.name, entry.streamId, entry.imageUrl, "", entry.categoryId) : entry);
                }
                return "1";
            }
            String json = CatalogueReader.read(context, movies ? "json_movie" : "json_live");
            if (json.isEmpty()) {
                return "3";
            }
            if (movies) {
                for (MovieItem movie : CatalogueReader.parseMovies(json, null)) {
                    if (CatalogueReader.matches(movie.name, query)) {
                        result.add(movie);
                    }
                }
            } else {
                for (ChannelItem channel : CatalogueReader.parseChannels(json, null, false)) {
                    if (CatalogueReader.matches(channel.name, query)) {
                        result.add(channel);
                    }
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        // The listener receives the same result list whatever the status is.
        listener.onEnd(status, result);
    }
}
