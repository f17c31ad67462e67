package app.player.listener;

import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

/**
 * One listener instance per resize state. Each click applies its state and rebinds the resize
 * button to the next listener, so presses cycle full screen, zoom, fit, then back to full screen.
 */
public final class EpisodesResizeClickListener implements View.OnClickListener {

    public final PlayerEpisodesActivity activity;
    public final int mode;
    public EpisodesResizeClickListener(PlayerEpisodesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is the full-screen step, 1 is zoom and anything else is fit. The static player is
        // used without a null check, so it must exist before this button can be clicked.
        switch (mode) {
            case 0:
                PlayerEpisodesActivity activity0 = this.activity;
                activity0.playerView.setResizeMode(3);
                PlayerEpisodesActivity.exoPlayer.F0();
                activity0.playerView.h();
                AppUtils.showResizeMode(activity0.playerView, "Full Scree");
                activity0.resizeButton.setOnClickListener(activity0.zoomListener);
                break;
            case 1:
                PlayerEpisodesActivity activity1 = this.activity;
                activity1.playerView.setResizeMode(4);
                PlayerEpisodesActivity.exoPlayer.F0();
                activity1.playerView.h();
                AppUtils.showResizeMode(activity1.playerView, "Zoom");
                activity1.resizeButton.setOnClickListener(activity1.fitListener);
                break;
            default:
                PlayerEpisodesActivity activity = this.activity;
                activity.playerView.setResizeMode(0);
                PlayerEpisodesActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
