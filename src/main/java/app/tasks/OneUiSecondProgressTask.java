package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Steps the movies bar held by holder.activity. Each run reposts itself on handlerMovies until the
 * counter reaches its cap.
 */
public final class OneUiSecondProgressTask implements Runnable {
    public final int mode;
    public final OneUiHolder holder;

    public OneUiSecondProgressTask(OneUiHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                OneUiHolder holder0 = this.holder;
                // Mode 0 climbs to 50 at one step per 20 ms. From 0 that is 50 ticks, about one
                // second.
                if (holder0.activity.progressStatusMovies < 50) {
                    holder0.activity.progressStatusMovies++;
                    holder0.activity.progressMovies.setProgress(holder0.activity.progressStatusMovies);
                    holder0.activity.handlerMovies.postDelayed(this, 20);
                }
                break;
            default:
                OneUiHolder holder1 = this.holder;
                // Other modes climb to 100 at 10 ms per step, so going from 50 to 100 takes about
                // half a second.
                if (holder1.activity.progressStatusMovies < 100) {
                    holder1.activity.progressStatusMovies++;
                    holder1.activity.progressMovies.setProgress(holder1.activity.progressStatusMovies);
                    // The button and bar are hidden at 99, one tick before the last step to 100.
                    if (holder1.activity.progressStatusMovies == 99) {
                        holder1.activity.findViewById(R.id.btn_movie).setVisibility(View.GONE);
                        holder1.activity.progressMovies.setVisibility(View.GONE);
                    }
                    holder1.activity.handlerMovies.postDelayed(this, 10);
                }
                break;
        }
    }
}
