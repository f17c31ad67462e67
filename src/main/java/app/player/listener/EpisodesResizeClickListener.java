/*
 * Applies a resize mode to the episode player when its resize button is tapped, choosing fill,
 * zoom or fit from the mode fixed at construction. Each branch shows the chosen label over the
 * PlayerView and then gives the button a different listener held by the activity, so the next tap
 * runs that listener instead of this one.
 */
package app.player.listener;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

public final class EpisodesResizeClickListener implements View.OnClickListener {

    public final PlayerEpisodesActivity activity;
    /**
     * 0 selects fill, 1 selects zoom, and any other value takes the fit branch.
     */
    public final int mode;
    public EpisodesResizeClickListener(PlayerEpisodesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                PlayerEpisodesActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Full Scree");
                // Swapping the listener is what moves the button on; without it, every tap would
                // reapply the same mode.
                activity.resizeButton.setOnClickListener(activity.zoomListener);
                break;
            case 1:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                PlayerEpisodesActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Zoom");
                activity.resizeButton.setOnClickListener(activity.fitListener);
                break;
            default:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                PlayerEpisodesActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
