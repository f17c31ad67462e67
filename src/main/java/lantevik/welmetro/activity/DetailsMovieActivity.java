/*
 * Shows one movie's details screen and holds static helpers that the series screen reuses.
 * onCreate reads the intent extras, fills the header through prepare, wires the buttons and calls
 * load. load's background request hands the get_vod_info answer to show on the UI thread, and show
 * stores the trailer id and the container that play and download use later. The static helpers
 * take the activity as a parameter, so DetailsSeriesActivity can call them with its own table and
 * answer. Until the answer arrives, play and download use the default container "mp4" and the
 * trailer is empty.
 */
package lantevik.welmetro.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.function.Consumer;

import adapters.BaseListAdapter;
import app.api.ApiRequest;
import app.base.BaseActivity;
import app.item.MovieItem;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.store.FavoritesStore;
import app.ui.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSupport;
import lantevik.welmetro.activity.player.YouTubePlayerActivity;

/**
 * A movie of the provider (extras stream_id, stream_name, stream_icon, stream_rating) with its
 * information (get_vod_info): play from the start, resume where it stopped ("movie_seek"), add to
 * or remove from the favourites (fav_movie), watch the trailer and download it (when the UI
 * setting ui_download is on).
 */
public class DetailsMovieActivity extends BaseActivity {

    /**
     * Each is null when the intent lacks that extra; all four come from onCreate and go unchanged
     * into play, download and the favourite item.
     */
    private String streamId, name, icon, rating;
    /**
     * Default extension, replaced by show only with a non-empty container_extension from
     * movie_data; play and download read it at tap time, so a tap before the answer uses "mp4".
     */
    private String container = "mp4";
    /**
     * Trailer id from info.youtube_trailer; it stays "" until the answer, and openTrailer treats
     * "" as no trailer.
     */
    private String trailer = "";
    private FavoritesStore dbHelper;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        streamId = getIntent().getStringExtra("stream_id");
        name = getIntent().getStringExtra("stream_name");
        icon = getIntent().getStringExtra("stream_icon");
        rating = getIntent().getStringExtra("stream_rating");
        dbHelper = new FavoritesStore(this);
        prepare(this, name, icon, rating);
        findViewById(R.id.screens_play).setOnClickListener(v -> play(false));
        findViewById(R.id.screens_resume).setOnClickListener(v -> play(true));
        findViewById(R.id.screens_favourite).setOnClickListener(v -> toggleFavourite(this, dbHelper, "fav_movie",
                streamId, new MovieItem(name, streamId, icon, rating, "")));
        findViewById(R.id.screens_trailer).setOnClickListener(v -> openTrailer(this, trailer));
        View download = findViewById(R.id.screens_download);
        // The download button shows unless ui_download is stored as false; a missing setting
        // counts as on.
        download.setVisibility(((SharedPreferences) new AccountSettings(this, 2).sharedPreferences)
                .getBoolean("ui_download", true) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(v -> download());
        // The answer reaches show later, on the UI thread; the buttons already work before then
        // with the defaults above.
        load(this, "get_vod_info", "vod_id", streamId, this::show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than onCreate, so the favourite label and the resume button
        // follow changes made while another screen, such as the player, was on top.
        showFavourite(this, dbHelper, "fav_movie", streamId);
        // Resume appears only for a stored position above zero; a position of 0 hides it.
        findViewById(R.id.screens_resume).setVisibility(
                dbHelper.getSeekPosition("movie_seek", streamId, name) > 0 ? View.VISIBLE : View.GONE);
    }

    /** The get_vod_info answer: the movie's information, trailer and container. */
    private void show(JSONObject answer) {
        JSONObject info = answer.optJSONObject("info");
        // A missing info object is replaced by an empty one, so showInfo blanks the texts and the
        // trailer becomes "".
        trailer = showInfo(this, info == null ? new JSONObject() : info);
        JSONObject data = answer.optJSONObject("movie_data");
        if (data != null && !data.optString("container_extension").isEmpty()) {
            container = data.optString("container_extension");
        }
    }

    private void play(boolean resume) {
        // Playing from the start drops the stored movie_seek position, so onResume hides the
        // resume button unless a new position has been stored meanwhile.
        if (!resume) {
            dbHelper.removeSeek("movie_seek", streamId, name);
        }
        Intent intent = new Intent(this, PlayerMovieActivity.class);
        intent.putExtra("stream_id", streamId);
        intent.putExtra("movie_name", name);
        intent.putExtra("container", container);
        intent.putExtra("stream_rating", rating);
        intent.putExtra("stream_icon", icon);
        startActivity(intent);
    }

    /** Queues the movie in DownloadService; it then shows in DownloadActivity. */
    private void download() {
        // The URL is built from the account settings, the stream id and the container known at tap
        // time.
        startService(new Intent(this, DownloadService.class)
                .putExtra("download_url", PlayerSupport.vodUrl(new AccountSettings(this, 2), "movie", streamId, container))
                .putExtra("download_title", name).putExtra("download_cover", icon).putExtra("download_id", streamId));
        Toast.makeText(this, getString(R.string.tools_downloading, name), Toast.LENGTH_SHORT).show();
    }

    /** The details screens' header, poster and rating. */
    static void prepare(BaseActivity activity, String name, String image, String rating) {
        // Both details screens are forced to landscape here.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.findViewById(R.id.screens_root).setBackgroundResource(AppUtils.getBackgroundResource(activity));
        // Back closes the screen; below, a rating such as "7.5" shows as "★ 7.5", and a null or
        // empty rating leaves the text blank.
        activity.findViewById(R.id.screens_back).setOnClickListener(v -> activity.finish());
        ((TextView) activity.findViewById(R.id.screens_title)).setText(name);
        ((TextView) activity.findViewById(R.id.screens_rating)).setText(rating == null || rating.isEmpty() ? "" : "★ " + rating);
        BaseListAdapter.loadImage((ImageView) activity.findViewById(R.id.screens_poster), image);
    }

    /**
     * Asks the provider for action (get_vod_info, get_series_info) of the title with key=id and
     * hands the answer to the screen, unless it has closed.
     */
    static void load(BaseActivity activity, String action, String key, String id, Consumer<JSONObject> screen) {
        AccountSettings settings = new AccountSettings(activity, 2);
        // The request is built on the calling thread from the stored username and password; only
        // sending and parsing run on the new thread.
        ApiRequest request = ApiHelper.getEPG(action, key, id, settings.getUsername(), settings.getPassword());
        new Thread(() -> {
            try {
                JSONObject answer = new JSONObject(request.send(activity));
                // The result goes back to the UI thread and is dropped if the activity is
                // finishing, so a closing screen's views are not filled.
                activity.runOnUiThread(() -> {
                    if (!activity.isFinishing()) {
                        screen.accept(answer);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.error_network, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /** Shows genre, release date, duration, director, cast and plot; returns the trailer id. */
    static String showInfo(Activity activity, JSONObject info) {
        StringBuilder line = new StringBuilder();
        // Keys are read in this order, and absent or empty ones are skipped because optString
        // gives "". Both spellings of the release date are read.
        for (String key : new String[]{"genre", "releasedate", "releaseDate", "duration", "episode_run_time", "director", "cast"}) {
            String value = info.optString(key);
            if (!value.isEmpty()) {
                // The separator goes only between values: genre "Drama" and duration "01:45:00"
                // give "Drama  ·  01:45:00".
                line.append(line.length() == 0 ? "" : "  ·  ").append(value);
            }
        }
        ((TextView) activity.findViewById(R.id.screens_info)).setText(line);
        ((TextView) activity.findViewById(R.id.screens_plot)).setText(info.optString("plot"));
        // Gives "" when the answer has no youtube_trailer.
        return info.optString("youtube_trailer");
    }

    /** Adds the title to the favourites table, or removes it when it is there. */
    static void toggleFavourite(Activity activity, FavoritesStore store, String table, String id, Object item) {
        // Comparing through Boolean.TRUE treats a null result as not a favourite.
        if (Boolean.TRUE.equals(store.isFavorite(table, id))) {
            // Removes every row of this table whose stream_id equals id.
            store.database.delete(table, "stream_id=?", new String[]{id});
            Toast.makeText(activity, R.string.removed_favorites, Toast.LENGTH_SHORT).show();
        } else {
            store.addToFavorite(table, item, 0);
            Toast.makeText(activity, R.string.added_favorites, Toast.LENGTH_SHORT).show();
        }
        // The label is read again from the store, so it shows what the table now holds.
        showFavourite(activity, store, table, id);
    }

    static void showFavourite(Activity activity, FavoritesStore store, String table, String id) {
        ((TextView) activity.findViewById(R.id.screens_favourite)).setText(
                Boolean.TRUE.equals(store.isFavorite(table, id)) ? R.string.screens_fav_remove : R.string.screens_fav_add);
    }

    /** Plays the trailer (a YouTube id or link), or says there is none. */
    static void openTrailer(Activity activity, String trailer) {
        // A null, empty or whitespace-only trailer counts as none; otherwise the trimmed value is
        // passed on.
        if (trailer == null || trailer.trim().isEmpty()) {
            Toast.makeText(activity, R.string.screens_no_trailer, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, YouTubePlayerActivity.class).putExtra("video_id", trailer.trim()));
    }
}
