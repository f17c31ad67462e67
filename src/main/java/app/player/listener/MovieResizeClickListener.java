package app.player.listener;

import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerMovieActivity;

/**
 * A click applies this listener's resize state and rebinds the button to the next listener.
 * Repeated presses cycle full screen, zoom, fit and back to full screen.
 */
public final class MovieResizeClickListener implements View.OnClickListener {

    public final PlayerMovieActivity activity;
    public final int mode;

    public MovieResizeClickListener(PlayerMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is full screen, 1 is zoom and anything else is fit. The static player has no null
        // check here, so it must already be created.
        switch (mode) {
            case 0:
                PlayerMovieActivity activity0 = this.activity;
                activity0.playerView.setResizeMode(3);
                PlayerMovieActivity.exoPlayer.F0();
                activity0.playerView.h();
                AppUtils.showResizeMode(activity0.playerView, "Full Scree");
                activity0.resizeButton.setOnClickListener(activity0.zoomListener);
                break;
            case 1:
                PlayerMovieActivity activity1 = this.activity;
                activity1.playerView.setResizeMode(4);
                PlayerMovieActivity.exoPlayer.F0();
                activity1.playerView.h();
                AppUtils.showResizeMode(activity1.playerView, "Zoom");
                activity1.resizeButton.setOnClickListener(activity1.fitListener);
                break;
            default:
                PlayerMovieActivity activity = this.activity;
                activity.playerView.setResizeMode(0);
                PlayerMovieActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
