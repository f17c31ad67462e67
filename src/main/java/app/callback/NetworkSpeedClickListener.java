/*
 * Click handler for NetworkSpeedActivity whose index picks the action: 0 closes the screen, any
 * other value starts the speed test display.
 */
package app.callback;

import android.os.Handler;
import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.NetworkSpeedActivity;

public final class NetworkSpeedClickListener implements View.OnClickListener {

    public final NetworkSpeedActivity activity;
    public final int index;

    public NetworkSpeedClickListener(NetworkSpeedActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkSpeedActivity networkSpeedActivity = this.activity;
        switch (this.index) {
            case 0:
                networkSpeedActivity.finish();
                break;
            // Swaps the start panel for the progress panel at once, then runs DeferredAction with
            // index 5 half a second later.
            default:
                networkSpeedActivity.findViewById(R.id.ll_speed_start).setVisibility(View.GONE);
                networkSpeedActivity.findViewById(R.id.ll_speed_progress).setVisibility(View.VISIBLE);
                // The no-argument Handler posts to the looper of the thread handling the click.
                new Handler().postDelayed(new DeferredAction(networkSpeedActivity, 5), 500L);
                break;
        }
    }
}
