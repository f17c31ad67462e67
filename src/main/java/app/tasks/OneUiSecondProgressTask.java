/*
 * Works like the movies version of OneUiFirstProgressTask. Mode 0 climbs one step per 20 ms up to
 * 50, and any other mode climbs one step per 10 ms up to 100.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Steps the movies bar held by owner.activity. Each run reposts itself on handlerMovies until the
 * counter reaches its cap.
 */
public final class OneUiSecondProgressTask implements Runnable {
    public final int mode;
    public final OneUiLoadCallback owner;

    public OneUiSecondProgressTask(OneUiLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Phase one caps at 50, about one second from a zero counter; nothing in this
                // branch moves the counter past 50.
                if (owner.activity.progressStatusMovies < 50) {
                    owner.activity.progressStatusMovies++;
                    owner.activity.progressMovies.setProgress(owner.activity.progressStatusMovies);
                    owner.activity.handlerMovies.postDelayed(this, 20);
                }
                break;
            default:
                if (owner.activity.progressStatusMovies < 100) {
                    owner.activity.progressStatusMovies++;
                    owner.activity.progressMovies.setProgress(owner.activity.progressStatusMovies);
                    // At 99 the movie button and bar are hidden; the run that reaches 100 sets
                    // progress on the hidden bar and then stops.
                    if (owner.activity.progressStatusMovies == 99) {
                        owner.activity.findViewById(R.id.btn_movie).setVisibility(View.GONE);
                        owner.activity.progressMovies.setVisibility(View.GONE);
                    }
                    owner.activity.handlerMovies.postDelayed(this, 10);
                }
                break;
        }
    }
}
