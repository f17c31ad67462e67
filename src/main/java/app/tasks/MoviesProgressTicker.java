/*
 * Ticks the movies section bar on the home screen, keeping the count in the activity's
 * moviesProgressValue so that startLoading can reset it. Mode 0 stops at 50 with 20 ms steps;
 * other modes finish at 100 with 10 ms steps.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class MoviesProgressTicker implements Runnable {

    public final int mode;
    public final HomeLoadCallback owner;

    public MoviesProgressTicker(HomeLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode){
            default:
                if (owner.activity.moviesProgressValue < 100){
                    owner.activity.moviesProgressValue++;
                    owner.activity.moviesProgress.setProgress(owner.activity.moviesProgressValue);
                    // The views are hidden at 99, one step before the last tick; starting from 50
                    // that takes 49 ticks, about half a second.
                    if (owner.activity.moviesProgressValue == 99){
                        owner.activity.findViewById(R.id.tv_movies_background).setVisibility(View.GONE);
                        owner.activity.moviesProgress.setVisibility(View.GONE);
                    }
                    owner.activity.moviesHandler.postDelayed(this, 10);
                }
                break;
            case 0:
                if (owner.activity.moviesProgressValue < 50){
                    owner.activity.moviesProgressValue++;
                    owner.activity.moviesProgress.setProgress(owner.activity.moviesProgressValue);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                }
                break;
        }
    }
}
