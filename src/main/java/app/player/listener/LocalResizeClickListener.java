package app.player.listener;

import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerLocalActivity;

/**
 * Each click applies its resize state, then points the button at the next listener. Presses loop
 * full screen, zoom, fit and back to full screen.
 */
public final class LocalResizeClickListener implements View.OnClickListener {

    public final PlayerLocalActivity activity;
    public final int mode;

    public LocalResizeClickListener(PlayerLocalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is full screen, 1 is zoom and any other value is fit. The static player is not
        // null-checked, so it must exist before a click.
        switch (mode) {
            case 0:
                PlayerLocalActivity activity0 = this.activity;
                activity0.playerView.setResizeMode(3);
                PlayerLocalActivity.exoPlayer.F0();
                activity0.playerView.h();
                AppUtils.showResizeMode(activity0.playerView, "Full Scree");
                activity0.resizeButton.setOnClickListener(activity0.zoomListener);
                break;
            case 1:
                PlayerLocalActivity activity1 = this.activity;
                activity1.playerView.setResizeMode(4);
                PlayerLocalActivity.exoPlayer.F0();
                activity1.playerView.h();
                AppUtils.showResizeMode(activity1.playerView, "Zoom");
                activity1.resizeButton.setOnClickListener(activity1.fitListener);
                break;
            default:
                PlayerLocalActivity activity = this.activity;
                activity.playerView.setResizeMode(0);
                PlayerLocalActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
