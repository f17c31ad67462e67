package app.events;

import android.view.View;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.epg.EPGTwoActivity;

/**
 * The EPG screen's inline player events: the progress bar shows while it buffers, the screen
 * stays on while it plays, and an error is told in a toast.
 */
public final class PlayerEventListener implements Player.Listener {

    public final EPGTwoActivity activity;
    public final PlayerView playerView;

    public PlayerEventListener(EPGTwoActivity activity, PlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    // Playback state: 2 buffering, 3 ready, 4 ended.
    @Override
    public final void A(int state) {
        activity.progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void P(boolean isPlaying) {
        playerView.setKeepScreenOn(isPlaying);
    }

    @Override
    public final void i(ExoPlaybackException error) {
        activity.progressBar.setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            Toast.makeText(activity, activity.getString(R.string.msg_error_live), Toast.LENGTH_SHORT).show();
        }
    }
}
