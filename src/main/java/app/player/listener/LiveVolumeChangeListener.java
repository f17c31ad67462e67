package app.player.listener;

import D1.F_2;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

public final class LiveVolumeChangeListener implements F_2 {

    public final PlayerLiveActivity activity;

    public LiveVolumeChangeListener(PlayerLiveActivity activity) {
        this.activity = activity;
    }

    /**
     * A value of 0 is treated as the controller being shown. On a TV box the pending hide is
     * removed before it is posted again, so only one 5-second hide is ever queued. Hiding the
     * controller cancels it.
     */
    @Override
    public void e(int value) {
        PlayerLiveActivity.isControllerVisible = value == 0;
        PlayerLiveActivity.isControllerFullyVisible = activity.playerView.c();
        AppUtils.updateSystemUi(activity, activity.playerView, value == 0);
        if(PlayerLiveActivity.isTvBox && value == 0) {
            activity.playPauseButton.requestFocus();
            activity.handler.removeCallbacks(activity.hideRunnable);
            activity.handler.postDelayed(activity.hideRunnable, 5000);
        } else {
            if(PlayerLiveActivity.isTvBox) {
                activity.handler.removeCallbacks(activity.hideRunnable);
            }
        }
    }

}
