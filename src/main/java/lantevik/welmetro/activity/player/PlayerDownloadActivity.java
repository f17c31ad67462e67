/*
 * Plays a downloaded file from the channel_url extra on the shared PlayerScreen setup, with the
 * audio, timer and resize controls hidden. Playback starts only after startPlayer has run. While
 * the screen lives, the static exoPlayer points at its player. onDestroy clears that reference
 * only if it still points at this screen's player, so a newer instance's reference is kept.
 */
package lantevik.welmetro.activity.player;

import android.os.Bundle;
import android.view.View;

import app.callback.MultiCallback;
import app.ui.AppUtils;
import engine.SimplePlayer;
import lantevik.welmetro.R;

/**
 * Plays a downloaded video (extras channel_title, channel_url).
 */
public class PlayerDownloadActivity extends PlayerScreen {

    /**
     * Static reference to the current screen's player; cleared in onDestroy only while it still
     * matches.
     */
    public static SimplePlayer exoPlayer;
    public static boolean isTvBox;
    public static boolean controlsVisible;
    public static boolean controllerFullyVisible;

    /**
     * Static entry point that lets callbacks toggle this screen's progress indicator.
     */
    public static void setBuffering(PlayerDownloadActivity activity, boolean buffering) {
        activity.showProgress(buffering);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTvBox(this);
        bindControls(getIntent().getStringExtra("channel_title"), null, v -> finish());
        findViewById(R.id.players_audio).setVisibility(View.GONE);
        findViewById(R.id.players_timer).setVisibility(View.GONE);
        findViewById(R.id.players_resize).setVisibility(View.GONE);
        exoPlayer = startPlayer(R.id.players_player_view, 0, new MultiCallback(this, 8));
        // Comes after startPlayer, which sets up playback; a missing URL extra is passed on as
        // null.
        PlayerSupport.play(player, this, getIntent().getStringExtra("channel_url"), 0);
    }

    @Override
    protected void onDestroy() {
        // Identity check: if another instance has since replaced the static reference, it is left
        // in place.
        if (exoPlayer == player) {
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
