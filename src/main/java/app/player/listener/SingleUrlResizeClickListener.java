package app.player.listener;

import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

/**
 * Each click applies its own resize state, then hands the button to the next listener. Presses
 * cycle full screen, zoom, fit and back to full screen.
 */
public final class SingleUrlResizeClickListener implements View.OnClickListener {

    public final PlayerSingleURLActivity activity;
    public final int mode;

    public SingleUrlResizeClickListener(PlayerSingleURLActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is full screen, 1 is zoom and any other value is fit. The static player is not
        // null-checked, so it must exist before the button is pressed.
        switch (mode) {
            case 0:
                PlayerSingleURLActivity activity0 = this.activity;
                activity0.playerView.setResizeMode(3);
                PlayerSingleURLActivity.exoPlayer.F0();
                activity0.playerView.h();
                AppUtils.showResizeMode(activity0.playerView, "Full Scree");
                activity0.resizeButton.setOnClickListener(activity0.zoomListener);
                break;
            case 1:
                PlayerSingleURLActivity activity1 = this.activity;
                activity1.playerView.setResizeMode(4);
                PlayerSingleURLActivity.exoPlayer.F0();
                activity1.playerView.h();
                AppUtils.showResizeMode(activity1.playerView, "Zoom");
                activity1.resizeButton.setOnClickListener(activity1.fitListener);
                break;
            default:
                PlayerSingleURLActivity activity = this.activity;
                activity.playerView.setResizeMode(0);
                PlayerSingleURLActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
