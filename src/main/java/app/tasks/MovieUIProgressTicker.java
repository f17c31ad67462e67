package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Animates the bar of MovieLoadCallback's activity in two phases chosen by mode. Mode 0 climbs to
 * 50 in 20 ms steps and then stops. Any other mode continues from the current value to 100 in 10
 * ms steps. Each tick reposts itself until it reaches its limit.
 */
public final class MovieUIProgressTicker implements Runnable {

    public final int id;
    public final MovieLoadCallback movieHolder;

    public MovieUIProgressTicker(MovieLoadCallback holder, int mode) {
        this.id = mode;
        this.movieHolder = holder;
    }

    @Override
    public void run() {
        switch (id){
            default:
                if (movieHolder.activity.progressValue < 100){
                    movieHolder.activity.progressValue++;
                    movieHolder.activity.progressBar.setProgress(movieHolder.activity.progressValue);
                    // The live TV views and the bar are hidden at 99, one tick before the loop
                    // stops at 100.
                    if (movieHolder.activity.progressValue == 99){
                        movieHolder.activity.findViewById(R.id.tv_tv_background).setVisibility(View.GONE);
                        movieHolder.activity.findViewById(R.id.tv_tv_text).setVisibility(View.GONE);
                        movieHolder.activity.findViewById(R.id.tv_tv_hd).setVisibility(View.GONE);
                        movieHolder.activity.findViewById(R.id.tv_tv_imdb).setVisibility(View.GONE);
                        movieHolder.activity.progressBar.setVisibility(View.GONE);
                    }
                    movieHolder.activity.progressHandler.postDelayed(this, 10);
                }
                break;
            case 0:
                if (movieHolder.activity.progressValue < 50){
                    movieHolder.activity.progressValue++;
                    movieHolder.activity.progressBar.setProgress(movieHolder.activity.progressValue);
                    movieHolder.activity.progressHandler.postDelayed(this, 20);
                }
                break;
        }
    }
}
