/*
 * Handles the local player's control taps: mode 0 opens the audio track dialog through AppDialogs,
 * and any other mode finishes the activity.
 */
package app.player.listener;

import android.view.View;
import android.widget.Toast;

import app.main.AppDialogs;

import app.toast.ToastHelper;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerLocalActivity;

public final class LocalControlsClickListener implements View.OnClickListener {

    public final PlayerLocalActivity activity;
    public final int mode;

    public LocalControlsClickListener(PlayerLocalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The dialog opens only if the static player is non-null, t() returns true and
                // z0() is non-null; otherwise a short unable-to-play-audio toast appears. The
                // false passed here differs from the true the live player passes.
                if (PlayerLocalActivity.exoPlayer != null && PlayerLocalActivity.exoPlayer.t() && PlayerLocalActivity.exoPlayer.z0() != null) {
                    activity.playerView.b();
                    AppDialogs.showAudioDialog(activity, PlayerLocalActivity.exoPlayer, false);
                } else {
                    ToastHelper.show(activity, activity.getString(R.string.unable_to_play_audio), Toast.LENGTH_SHORT);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }

}
