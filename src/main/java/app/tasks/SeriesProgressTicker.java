package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Animates the series bar in two phases chosen by mode. Mode 0 climbs to 50 in 20 ms steps and
 * then stops. Any other mode runs on to 100 in 10 ms steps. Each tick reposts itself until it
 * reaches its limit.
 */
public final class SeriesProgressTicker implements Runnable {

    public final int id;
    public final HomeLoadCallback halloweenUIActivity;

    public SeriesProgressTicker(HomeLoadCallback callback, int mode) {
        this.id = mode;
        this.halloweenUIActivity = callback;
    }

    @Override
    public final void run() {
        switch (id) {
            default:
                if (halloweenUIActivity.activity.seriesProgressValue < 100){
                    halloweenUIActivity.activity.seriesProgressValue++;
                    halloweenUIActivity.activity.seriesProgress.setProgress(halloweenUIActivity.activity.seriesProgressValue);
                    // The bar and background are hidden at 99, one tick before the loop stops at
                    // 100.
                    if (halloweenUIActivity.activity.seriesProgressValue == 99){
                        halloweenUIActivity.activity.findViewById(R.id.tv_series_background).setVisibility(View.GONE);
                        halloweenUIActivity.activity.seriesProgress.setVisibility(View.GONE);
                    }
                    halloweenUIActivity.activity.seriesHandler.postDelayed(this,10);
                }
                break;
            case 0:
                if (halloweenUIActivity.activity.seriesProgressValue < 50){
                    halloweenUIActivity.activity.seriesProgressValue++;
                    halloweenUIActivity.activity.seriesProgress.setProgress(halloweenUIActivity.activity.seriesProgressValue);
                    halloweenUIActivity.activity.seriesHandler.postDelayed(this,20);
                }
                break;
        }
    }
}
