/*
 * Plays the channel_url extra from its start in the shared player screen. Its sleep timer uses
 * mode 4, which falls to the default branch and sets the single-URL flag. startPlayback is public
 * so the URL can be played again on the same player. The static exoPlayer holds the newest
 * screen's player until that screen is destroyed.
 */
package lantevik.welmetro.activity.player;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;

import app.callback.MultiCallback;
import app.player.listener.SingleUrlControlsClickListener;
import app.player.listener.SingleUrlResizeClickListener;
import app.ui.AppUtils;
import engine.SimplePlayer;
import lantevik.welmetro.R;

/**
 * Plays one URL (extras channel_title, channel_url): a single stream, a playlist movie or a
 * catch-up (timeshift) programme.
 */
public class PlayerSingleURLActivity extends PlayerScreen {

    public static SimplePlayer exoPlayer;
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvBox;
    public static boolean controlsVisible;
    public static boolean controllerFullyVisible;

    /**
     * Works only after startPlayer has set the progress view.
     */
    public static void setBuffering(PlayerSingleURLActivity activity, boolean buffering) {
        activity.showProgress(buffering);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTvBox(this);
        bindResize(R.id.players_resize, new SingleUrlResizeClickListener(this, 0),
                new SingleUrlResizeClickListener(this, 1), new SingleUrlResizeClickListener(this, 2));
        bindControls(getIntent().getStringExtra("channel_title"), new SingleUrlControlsClickListener(this, 0), new SingleUrlControlsClickListener(this, 1));
        bindTimer(R.id.players_timer, isTvBox, 4);
        exoPlayer = startPlayer(R.id.players_player_view, 5, new MultiCallback(this, 11));
        startPlayback();
    }

    /** (Re)starts the URL. */
    public void startPlayback() {
        // Always starts at 0. On a player that has already played, play sets the new source
        // without calling prepare, which runs only in the idle state.
        PlayerSupport.play(player, this, getIntent().getStringExtra("channel_url"), 0);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still holds this screen's player, so an older screen's destruction
        // keeps a newer one's.
        if (exoPlayer == player) {
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
