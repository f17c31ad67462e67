/*
 * Series player: after building the favourites store, the episode selector and the controls,
 * onCreate starts the player. With a non-empty AppState.episodeList it then plays the clamped
 * AppState.episodePosition through EpisodeSelectListener. The list, previous, next and autoplay
 * paths all go through that listener. playWithSeek starts an episode and saves the list and
 * position. onTick stores the reached position under epi_seek, first 60 seconds after start and
 * again in onPause. onDestroy cancels pending handler work before closing the store, then
 * dismisses the episode dialog and clears the static player reference if it is still this one.
 */
package lantevik.welmetro.activity.player;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.main.AccountSettings;
import app.model.Episode;
import app.player.listener.EpisodeSelectListener;
import app.player.listener.EpisodesResizeClickListener;
import app.player.listener.PlayerClickListener;
import app.speedtest.TaskRunnable;
import app.state.AppState;
import app.store.FavoritesStore;
import app.ui.AppUtils;
import cache.CachedResponse;
import engine.SimplePlayer;
import lantevik.welmetro.R;

/**
 * Plays AppState.episodeList[AppState.episodePosition] from where it was stopped ("epi_seek"):
 * the episode list, previous/next, and the next episode by itself when is_autoplay_epg is set.
 */
public class PlayerEpisodesActivity extends PlayerScreen {

    public static SimplePlayer exoPlayer;
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvBox;
    public static boolean controlsVisible;
    public static boolean controllerFullyVisible;

    public View episodeButton;
    /**
     * Holds the EpisodeSelectListener and the episode dialog; refreshControls reaches the listener
     * through its listener field.
     */
    public CachedResponse episodeDialog;
    public FavoritesStore dbHelper;
    public AccountSettings sharedPref;
    /**
     * Main-looper handler for the periodic position save; every pending task is removed in
     * onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private TextView title;
    private View previousButton;
    private View nextButton;

    public static void setBuffering(PlayerEpisodesActivity activity, boolean buffering) {
        activity.showProgress(buffering);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.players_episodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTvBox(this);
        dbHelper = new FavoritesStore(this);
        sharedPref = new AccountSettings(this, 2);
        EpisodeSelectListener selectListener = new EpisodeSelectListener(this);
        episodeDialog = new CachedResponse(this, selectListener);
        title = findViewById(R.id.players_title);
        bindResize(R.id.players_resize, new EpisodesResizeClickListener(this, 0),
                new EpisodesResizeClickListener(this, 1), new EpisodesResizeClickListener(this, 2));
        episodeButton = findViewById(R.id.players_episodes);
        episodeButton.setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.players_audio).setOnClickListener(new PlayerClickListener(this, 1));
        findViewById(R.id.players_options).setOnClickListener(new PlayerClickListener(this, 2));
        findViewById(R.id.players_close).setOnClickListener(new PlayerClickListener(this, 3));
        previousButton = findViewById(R.id.iv_previous_btn);
        nextButton = findViewById(R.id.players_next);
        // Previous and next pass the position minus or plus one. playWithSeek makes these buttons
        // INVISIBLE at the ends of the list, and invisible views take no clicks.
        previousButton.setOnClickListener(v -> selectListener.onEpisodeSelected(AppState.episodePosition - 1));
        nextButton.setOnClickListener(v -> selectListener.onEpisodeSelected(AppState.episodePosition + 1));
        // The player is created before the empty-list check, so onDestroy always finds a player,
        // even when the screen finishes at once.
        exoPlayer = startPlayer(R.id.players_player_view, 1, selectListener);
        if (AppState.episodeList.isEmpty()) {
            Toast.makeText(this, R.string.players_no_episodes, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Clamps a stale position into the list. With 5 episodes, a position of 7 becomes 4 and -2
        // becomes 0; the empty case has already returned.
        selectListener.onEpisodeSelected(Math.max(0, Math.min(AppState.episodePosition, AppState.episodeList.size() - 1)));
        // The first position save runs 60000 ms after start.
        handler.postDelayed(new TaskRunnable(this, 5), 60000L);
    }

    private Episode current() {
        // No bounds check: callers keep AppState.episodePosition inside the list.
        return (Episode) AppState.episodeList.get(AppState.episodePosition);
    }

    /** Plays the episode at AppState.episodePosition from seekMs (0 = the start). */
    public void playWithSeek(long seekMs) {
        Episode episode = current();
        title.setText(episode.title);
        previousButton.setVisibility(AppState.episodePosition > 0 ? View.VISIBLE : View.INVISIBLE);
        // With 5 episodes at position 4, previous is visible and next is invisible, since 4 + 1 <
        // 5 is false.
        nextButton.setVisibility(AppState.episodePosition + 1 < AppState.episodeList.size() ? View.VISIBLE : View.INVISIBLE);
        // Builds a series VOD URL from the episode id and container extension and starts at
        // seekMs.
        PlayerSupport.play(player, this, PlayerSupport.vodUrl(sharedPref, "series", episode.id, episode.containerExtension), seekMs);
        // Saves the list and the current position each time an episode starts.
        PlayerSupport.saveEpisodes(this, AppState.episodeList, AppState.episodePosition);
    }

    /** After an episode ended (autoplay): on to the next episode of the list, if any. */
    public void refreshControls() {
        // Does nothing while finishing or after the last episode; otherwise it selects the next
        // index through the same listener as the next button.
        if (!isFinishing() && AppState.episodePosition + 1 < AppState.episodeList.size()) {
            ((EpisodeSelectListener) episodeDialog.listener).onEpisodeSelected(AppState.episodePosition + 1);
        }
    }

    /** The options: the sleep timer (none on a TV box). */
    public void onOptionsClick() {
        if (!isTvBox) {
            // Timer mode 0 of PlayerScreen.
            showSleepTimer(0);
        }
    }

    /** Keeps the position reached (every minute and on leaving). */
    public void onTick() {
        // Saves only once playback has moved past 0, before the episode has ended, and while the
        // position indexes the list. This keeps a finished or never-started episode from
        // overwriting its stored position.
        if (player.getCurrentPosition() > 0 && player.getPlaybackState() != SimplePlayer.STATE_ENDED
                && AppState.episodePosition < AppState.episodeList.size()) {
            Episode episode = current();
            // Math.max stores a negative, unknown duration as 0.
            dbHelper.setSeek("epi_seek", episode.id, episode.title, player.getCurrentPosition(), Math.max(0, player.getDuration()));
        }
    }

    @Override
    protected void onPause() {
        // The position is saved before the activity pauses.
        onTick();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the store closes, so none can write to a closed store.
        handler.removeCallbacksAndMessages(null);
        dbHelper.close();
        episodeDialog.dismiss();
        // Clears the static reference only if it still points at this screen's player.
        if (exoPlayer == player) {
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
