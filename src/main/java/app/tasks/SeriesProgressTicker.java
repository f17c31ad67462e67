/*
 * Ticks the series section bar on the home screen, reposting the same instance on seriesHandler
 * and sharing seriesProgressValue with HomeLoadCallback. Mode 0 advances one unit per 20 ms up to
 * 50; other modes advance one unit per 10 ms up to 100.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class SeriesProgressTicker implements Runnable {

    public final int mode;
    public final HomeLoadCallback owner;

    public SeriesProgressTicker(HomeLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                if (owner.activity.seriesProgressValue < 100){
                    owner.activity.seriesProgressValue++;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesProgressValue);
                    if (owner.activity.seriesProgressValue == 99){
                        owner.activity.findViewById(R.id.tv_series_background).setVisibility(View.GONE);
                        owner.activity.seriesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this,10);
                }
                break;
            case 0:
                // The climb stops at 50 and leaves the bar there until a ticker in another mode is
                // posted to finish it.
                if (owner.activity.seriesProgressValue < 50){
                    owner.activity.seriesProgressValue++;
                    owner.activity.seriesProgress.setProgress(owner.activity.seriesProgressValue);
                    owner.activity.seriesHandler.postDelayed(this,20);
                }
                break;
        }
    }
}
