/*
 * Resizes the single-URL player's video on a tap of the resize button, choosing fill, zoom or fit
 * from the mode set at construction. Each branch applies the mode, shows its name over the
 * PlayerView and then gives the button the next listener from the activity, so which mode the
 * following tap applies is decided by the listener installed here.
 */
package app.player.listener;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class SingleUrlResizeClickListener implements View.OnClickListener {

    public final PlayerSingleURLActivity activity;
    /**
     * Mode 0 is fill, 1 is zoom, and any other number is fit.
     */
    public final int mode;

    public SingleUrlResizeClickListener(PlayerSingleURLActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                PlayerSingleURLActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Full Scree");
                // Replacing the listener is what makes the next tap select a different mode rather
                // than fill again.
                activity.resizeButton.setOnClickListener(activity.zoomListener);
                break;
            case 1:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                PlayerSingleURLActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Zoom");
                activity.resizeButton.setOnClickListener(activity.fitListener);
                break;
            default:
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                PlayerSingleURLActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
