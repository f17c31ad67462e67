/*
 * Ticks the live TV bar on the home screen through tvHandler, reading and writing tvProgressValue
 * on the activity. Mode 0 climbs to 50 in 20 ms steps. Any other mode goes on to 100 in 10 ms
 * steps and hides the bar and the four TV overlay views.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class TvProgressTicker implements Runnable {

    public final int mode;
    public final HomeLoadCallback owner;

    public TvProgressTicker(HomeLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode){
            default:
                // Each run raises the counter by one and reposts this same instance, so the chain
                // ends only on the first run that finds the counter already at 100.
                if (owner.activity.tvProgressValue < 100){
                    owner.activity.tvProgressValue++;
                    owner.activity.tvProgress.setProgress(owner.activity.tvProgressValue);
                    if (owner.activity.tvProgressValue == 99){
                        owner.activity.findViewById(R.id.tv_tv_background).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_tv_text).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_tv_hd).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_tv_imdb).setVisibility(View.GONE);
                        owner.activity.tvProgress.setVisibility(View.GONE);
                    }
                    owner.activity.tvHandler.postDelayed(this, 10);
                }
                break;
            case 0:
                if (owner.activity.tvProgressValue < 50){
                    owner.activity.tvProgressValue++;
                    owner.activity.tvProgress.setProgress(owner.activity.tvProgressValue);
                    owner.activity.tvHandler.postDelayed(this, 20);
                }
                break;
        }
    }
}
