/*
 * Sets the movie player's resize mode to fill, zoom or fit when the resize button is tapped,
 * according to the mode given at construction. Every branch follows the same order: set the mode,
 * call the static player and the view, show the label, then replace the button's listener with the
 * one the activity keeps for the next step.
 */
package app.player.listener;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerMovieActivity;

public final class MovieResizeClickListener implements View.OnClickListener {

    public final PlayerMovieActivity activity;
    /**
     * 0 gives fill, 1 gives zoom, and all other values give fit.
     */
    public final int mode;

    public MovieResizeClickListener(PlayerMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                PlayerMovieActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Full Scree");
                activity.resizeButton.setOnClickListener(activity.zoomListener);
                break;
            case 1:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                PlayerMovieActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Zoom");
                activity.resizeButton.setOnClickListener(activity.fitListener);
                break;
            default:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                PlayerMovieActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                // The fit branch passes the button to the full screen listener, closing the cycle
                // back to the first mode.
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
