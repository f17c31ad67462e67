/*
 * Counts down a sleep timer for one of five player activities, ticking every 1000 ms. The mode
 * picks the activity type: 0 episodes, 1 live, 2 local, 3 movie, anything else single URL. Each
 * tick stores the time left in that activity's sleepTimerRemaining, and when the time runs out z()
 * is called on that type's static player unless the activity is finishing or the player is null.
 */
package app.player.listener;

import android.os.CountDownTimer;

import app.base.BaseActivity;

import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class PlayerCountDownTimer extends CountDownTimer {

    public final BaseActivity activity;
    /**
     * Must match the runtime class of activity, because each tick casts to the class it names and
     * a mismatch throws ClassCastException.
     */
    public final int mode;

    public PlayerCountDownTimer(BaseActivity activity, long millisInFuture, int mode) {
        super(millisInFuture, 1000);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                ((PlayerEpisodesActivity) activity).sleepTimerRemaining = millisUntilFinished;
                break;
            case 1:
                ((PlayerLiveActivity) activity).sleepTimerRemaining = millisUntilFinished;
                break;
            case 2:
                ((PlayerLocalActivity) activity).sleepTimerRemaining = millisUntilFinished;
                break;
            case 3:
                ((PlayerMovieActivity) activity).sleepTimerRemaining = millisUntilFinished;
                break;
            default:
                ((PlayerSingleURLActivity) activity).sleepTimerRemaining = millisUntilFinished;
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                // Both guards must hold for the call: a finishing activity gets nothing, even when
                // the static player is still set.
                if (!activity.isFinishing()) {
                    if (PlayerEpisodesActivity.exoPlayer != null) {
                        PlayerEpisodesActivity.exoPlayer.z();
                    }
                }
                break;
            case 1:
                if (!activity.isFinishing()) {
                    if (PlayerLiveActivity.exoPlayer != null) {
                        PlayerLiveActivity.exoPlayer.z();
                    }
                }
                break;
            case 2:
                if (!activity.isFinishing()) {
                    if (PlayerLocalActivity.exoPlayer != null) {
                        PlayerLocalActivity.exoPlayer.z();
                    }
                }
                break;
            case 3:
                if (!activity.isFinishing()) {
                    if (PlayerMovieActivity.exoPlayer != null) {
                        PlayerMovieActivity.exoPlayer.z();
                    }
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    if (PlayerSingleURLActivity.exoPlayer != null) {
                        PlayerSingleURLActivity.exoPlayer.z();
                    }
                }
                break;
        }
    }
}
