/*
 * Animates the movie screen's progress bar from the counter kept on its owner's activity,
 * reposting itself on progressHandler. Mode 0 climbs to 50 in 20 ms steps and stops. Any other
 * mode climbs to 100 in 10 ms steps and hides the TV overlay views and the bar when the counter
 * reaches 99.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class MovieUIProgressTicker implements Runnable {

    public final int mode;
    public final MovieLoadCallback owner;

    public MovieUIProgressTicker(MovieLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode){
            default:
                // After the counter hits 100, the next run finds it not below 100 and stops
                // reposting, so the loop ends one tick later.
                if (owner.activity.progressValue < 100){
                    owner.activity.progressValue++;
                    owner.activity.progressBar.setProgress(owner.activity.progressValue);
                    if (owner.activity.progressValue == 99){
                        owner.activity.findViewById(R.id.tv_tv_background).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_tv_text).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_tv_hd).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.tv_tv_imdb).setVisibility(View.GONE);
                        owner.activity.progressBar.setVisibility(View.GONE);
                    }
                    owner.activity.progressHandler.postDelayed(this, 10);
                }
                break;
            case 0:
                if (owner.activity.progressValue < 50){
                    owner.activity.progressValue++;
                    owner.activity.progressBar.setProgress(owner.activity.progressValue);
                    owner.activity.progressHandler.postDelayed(this, 20);
                }
                break;
        }
    }
}
