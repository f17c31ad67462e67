package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Animates the live TV bar in two phases chosen by mode. Mode 0 climbs to 50 in 20 ms steps and
 * then stops. Any other mode runs on to 100 in 10 ms steps. Each tick reposts itself until it
 * reaches its limit.
 */
public final class TvProgressTicker implements Runnable {

    public final int id;
    public final HomeLoadCallback halloweenUIActivity;

    public TvProgressTicker(HomeLoadCallback callback, int mode) {
        this.id = mode;
        this.halloweenUIActivity = callback;
    }

    @Override
    public final void run() {
        switch (id){
            default:
                if (halloweenUIActivity.activity.tvProgressValue < 100){
                    halloweenUIActivity.activity.tvProgressValue++;
                    halloweenUIActivity.activity.tvProgress.setProgress(halloweenUIActivity.activity.tvProgressValue);
                    // At 99 the background, text, HD and IMDb views and the bar are all hidden,
                    // one tick before the loop stops at 100.
                    if (halloweenUIActivity.activity.tvProgressValue == 99){
                        halloweenUIActivity.activity.findViewById(R.id.tv_tv_background).setVisibility(View.GONE);
                        halloweenUIActivity.activity.findViewById(R.id.tv_tv_text).setVisibility(View.GONE);
                        halloweenUIActivity.activity.findViewById(R.id.tv_tv_hd).setVisibility(View.GONE);
                        halloweenUIActivity.activity.findViewById(R.id.tv_tv_imdb).setVisibility(View.GONE);
                        halloweenUIActivity.activity.tvProgress.setVisibility(View.GONE);
                    }
                    halloweenUIActivity.activity.tvHandler.postDelayed(this, 10);
                }
                break;
            case 0:
                if (halloweenUIActivity.activity.tvProgressValue < 50){
                    halloweenUIActivity.activity.tvProgressValue++;
                    halloweenUIActivity.activity.tvProgress.setProgress(halloweenUIActivity.activity.tvProgressValue);
                    halloweenUIActivity.activity.tvHandler.postDelayed(this, 20);
                }
                break;
        }
    }
}
