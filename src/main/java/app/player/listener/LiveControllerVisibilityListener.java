package app.player.listener;

import android.view.View;

import androidx.media3.ui.PlayerView;

import app.ui.AppUtils;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

public final class LiveControllerVisibilityListener implements PlayerView.ControllerVisibilityListener {

    public final PlayerLiveActivity activity;

    public LiveControllerVisibilityListener(PlayerLiveActivity activity) {
        this.activity = activity;
    }

    /**
     * VISIBLE is treated as the controller being shown. On a TV box the pending hide is
     * removed before it is posted again, so only one 5-second hide is ever queued. Hiding the
     * controller cancels it.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        PlayerLiveActivity.isControllerVisible = visibility == View.VISIBLE;
        PlayerLiveActivity.isControllerFullyVisible = activity.playerView.c();
        AppUtils.updateSystemUi(activity, activity.playerView, visibility == View.VISIBLE);
        if(PlayerLiveActivity.isTvBox && visibility == View.VISIBLE) {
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
