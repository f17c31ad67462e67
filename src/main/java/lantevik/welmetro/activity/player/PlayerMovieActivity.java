/*
 * Plays a provider movie from its stored position and records it as the continue-watching entry
 * and in the recent list before playback starts. The position is saved through onTick on pausing,
 * with a TaskRunnable posted one minute after start on the main handler. That handler and the
 * favorites store live from onCreate to onDestroy. onDestroy clears the pending callbacks before
 * it closes the store.
 */
package lantevik.welmetro.activity.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.callback.MultiCallback;
import app.item.MovieItem;
import app.main.AccountSettings;
import app.player.listener.MovieControlsClickListener;
import app.player.listener.MovieResizeClickListener;
import app.speedtest.TaskRunnable;
import app.store.FavoritesStore;
import app.ui.AppUtils;
import engine.SimplePlayer;
import lantevik.welmetro.R;

/**
 * Plays a movie of the provider (extras stream_id, movie_name, container, stream_rating,
 * stream_icon) from where it was stopped ("movie_seek"), kept every minute and on leaving.
 */
public class PlayerMovieActivity extends PlayerScreen {

    public static SimplePlayer exoPlayer;
    public static boolean isTvBox;
    public static boolean controlsVisible;
    public static boolean controllerFullyVisible;

    public View progressBar;
    public String movieId;
    public String movieTitle;
    public FavoritesStore dbHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTvBox(this);
        dbHelper = new FavoritesStore(this);
        movieId = getIntent().getStringExtra("stream_id");
        movieTitle = getIntent().getStringExtra("movie_name");
        PlayerSupport.saveMovie(this, movieId, movieTitle, getIntent().getStringExtra("container"),
                getIntent().getStringExtra("stream_rating"), getIntent().getStringExtra("stream_icon"));
        dbHelper.addToRecent("recent_movie", new MovieItem(movieTitle, movieId, getIntent().getStringExtra("stream_icon"),
                getIntent().getStringExtra("stream_rating"), ""));
        bindResize(R.id.players_resize, new MovieResizeClickListener(this, 0),
                new MovieResizeClickListener(this, 1), new MovieResizeClickListener(this, 2));
        bindControls(movieTitle, new MovieControlsClickListener(this, 0), new MovieControlsClickListener(this, 1));
        bindTimer(R.id.players_timer, isTvBox, 3);
        // startPlayer must come first, because it sets both the player and the progress view that
        // the next two lines read.
        exoPlayer = startPlayer(R.id.players_player_view, 4, new MultiCallback(this, 10));
        progressBar = progress;
        // Uses the stored position for this id and title. play seeks only when it is above 0, so a
        // stored 0 starts the movie from its beginning.
        startPlayback(dbHelper.getSeekPosition("movie_seek", movieId, movieTitle));
        // Runs TaskRunnable kind 7 after 60000 ms. onDestroy removes it along with every other
        // pending callback of handler.
        handler.postDelayed(new TaskRunnable(this, 7), 60000L);
    }

    /** Plays the movie from seekMs (0 = the start). */
    public void startPlayback(long seekMs) {
        // The URL is server/movie/user/password/id with the container as its extension, and ".mp4"
        // when the container is missing or empty.
        PlayerSupport.play(player, this, PlayerSupport.vodUrl(new AccountSettings(this, 2), "movie", movieId,
                getIntent().getStringExtra("container")), seekMs);
    }

    /** Keeps the position reached (every minute and on leaving). */
    public void onTick() {
        // Skips position 0 and an ended movie, so a saved place isn't overwritten by a fresh start
        // or by the finish. A negative duration is stored as 0.
        if (player.getCurrentPosition() > 0 && player.getPlaybackState() != SimplePlayer.STATE_ENDED) {
            dbHelper.setSeek("movie_seek", movieId, movieTitle, player.getCurrentPosition(), Math.max(0, player.getDuration()));
        }
    }

    @Override
    protected void onPause() {
        // Saves the position before super.onPause pauses the player.
        onTick();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before the store closes, so a pending tick never writes to a
        // closed store.
        handler.removeCallbacksAndMessages(null);
        dbHelper.close();
        if (exoPlayer == player) {
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
