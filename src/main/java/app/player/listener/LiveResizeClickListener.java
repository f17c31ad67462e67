/*
 * Changes how live video fills the screen when the resize button is tapped, with the mode fixed at
 * construction deciding between fill, zoom and fit. After showing the mode's label over the
 * PlayerView, each branch hands the button to a different listener stored on the activity, and
 * that listener decides what the next tap does.
 */
package app.player.listener;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

public final class LiveResizeClickListener implements View.OnClickListener {

    public final PlayerLiveActivity activity;
    /**
     * 0 means fill, 1 means zoom, and every other value falls through to fit.
     */
    public final int mode;

    public LiveResizeClickListener(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                PlayerLiveActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Full Scree");
                // Without this swap the button would keep applying fill on each tap.
                activity.resizeButton.setOnClickListener(activity.zoomListener);
                break;
            case 1:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                PlayerLiveActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Zoom");
                activity.resizeButton.setOnClickListener(activity.fitListener);
                break;
            default:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                PlayerLiveActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
