package app.player.listener;

import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

/**
 * Each click applies this listener's resize state and rebinds the button to the next one. The
 * cycle runs full screen, zoom, fit, then full screen again.
 */
public final class LiveResizeClickListener implements View.OnClickListener {

    public final PlayerLiveActivity activity;
    public final int mode;

    public LiveResizeClickListener(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is full screen, 1 is zoom and anything else is fit. The static player is used
        // without a null check, so it must already exist.
        switch (mode) {
            case 0:
                PlayerLiveActivity activity0 = this.activity;
                activity0.playerView.setResizeMode(3);
                PlayerLiveActivity.exoPlayer.F0();
                activity0.playerView.h();
                AppUtils.showResizeMode(activity0.playerView, "Full Scree");
                activity0.resizeButton.setOnClickListener(activity0.zoomListener);
                break;
            case 1:
                PlayerLiveActivity activity1 = this.activity;
                activity1.playerView.setResizeMode(4);
                PlayerLiveActivity.exoPlayer.F0();
                activity1.playerView.h();
                AppUtils.showResizeMode(activity1.playerView, "Zoom");
                activity1.resizeButton.setOnClickListener(activity1.fitListener);
                break;
            default:
                PlayerLiveActivity activity = this.activity;
                activity.playerView.setResizeMode(0);
                PlayerLiveActivity.exoPlayer.F0();
                activity.playerView.h();
                AppUtils.showResizeMode(activity.playerView, "Fit");
                activity.resizeButton.setOnClickListener(activity.fullScreenListener);
                break;
        }
    }
}
