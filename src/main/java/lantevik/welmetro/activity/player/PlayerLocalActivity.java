/*
 * Plays a video file or content URI from the device in the shared player screen. onCreate wires
 * the resize cycle, the title, audio and close buttons, and the sleep timer (mode 2, the local
 * flag in setSleepTimer). It then builds the player and plays channel_url from its start. The
 * static exoPlayer holds the newest screen's player.
 */
package lantevik.welmetro.activity.player;

import android.os.Bundle;

import app.callback.MultiCallback;
import app.player.listener.LocalControlsClickListener;
import app.player.listener.LocalResizeClickListener;
import app.ui.AppUtils;
import engine.SimplePlayer;
import lantevik.welmetro.R;

/**
 * Plays a video of the device (extras channel_title, channel_url: its path or content URI).
 */
public class PlayerLocalActivity extends PlayerScreen {

    public static SimplePlayer exoPlayer;
    public static boolean isTvBox;
    public static boolean controlsVisible;
    public static boolean controllerFullyVisible;

    /**
     * Toggles the progress view that startPlayer looks up, so it works only after startPlayer has
     * run.
     */
    public static void setBuffering(PlayerLocalActivity activity, boolean buffering) {
        activity.showProgress(buffering);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTvBox(this);
        bindResize(R.id.players_resize, new LocalResizeClickListener(this, 0),
                new LocalResizeClickListener(this, 1), new LocalResizeClickListener(this, 2));
        bindControls(getIntent().getStringExtra("channel_title"), new LocalControlsClickListener(this, 0), new LocalControlsClickListener(this, 1));
        bindTimer(R.id.players_timer, isTvBox, 2);
        // Must run before the play call below, which reads the player field that startPlayer sets.
        exoPlayer = startPlayer(R.id.players_player_view, 3, new MultiCallback(this, 9));
        PlayerSupport.play(player, this, getIntent().getStringExtra("channel_url"), 0);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still holds this screen's player, so destroying an older screen
        // keeps a newer screen's player.
        if (exoPlayer == player) {
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
