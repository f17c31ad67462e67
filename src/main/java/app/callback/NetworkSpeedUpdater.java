/*
 * Pushes one speed reading onto the NetworkSpeedActivity held as the dispatcher's target, which
 * must be of that type or the cast fails. Index 0 animates the needle and sets the download line;
 * any other index snaps the needle and sets the total line. The speed is fixed at construction,
 * while both angles are read from static fields when run.
 */
package app.callback;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import lantevik.welmetro.activity.NetworkSpeedActivity;

import app.decoder.CallbackDispatcher;

public final class NetworkSpeedUpdater implements Runnable {

    public final CallbackDispatcher dispatcher;
    public final double speed;
    public final int index;

    public NetworkSpeedUpdater(CallbackDispatcher dispatcher, double speed, int index) {
        this.index = index;
        this.dispatcher = dispatcher;
        this.speed = speed;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // Rotates from previousAngle to currentAngle about the image's own centre.
                RotateAnimation rotateAnimation = new RotateAnimation(NetworkSpeedActivity.previousAngle, NetworkSpeedActivity.currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // A linear interpolator turns the needle at constant speed across the 500 ms.
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(500L);
                NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.dispatcher.target;
                networkSpeedActivity.imageNeedle.startAnimation(rotateAnimation);
                networkSpeedActivity.textDownloadSpeed.setText("Download Speed: " + NetworkSpeedActivity.formatSpeed(this.speed));
                break;
            // setRotation changes the view's own rotation, unlike the RotateAnimation above, so
            // the needle stays at currentAngle.
            default:
                NetworkSpeedActivity networkSpeedActivity2 = (NetworkSpeedActivity) this.dispatcher.target;
                networkSpeedActivity2.imageNeedle.setRotation(NetworkSpeedActivity.currentAngle);
                networkSpeedActivity2.textTotalSpeed.setText("Total Speed: " + NetworkSpeedActivity.formatSpeed(this.speed));
                break;
        }
    }
}
