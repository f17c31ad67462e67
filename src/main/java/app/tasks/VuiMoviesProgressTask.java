package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Two-phase movies bar owned by VuiLoginHandler. Mode 0 comes from startLoading, and any other
 * mode from onRequestResult on success.
 */
public final class VuiMoviesProgressTask implements Runnable {

    public final int mode;
    public final VuiLoginHandler owner;

    public VuiMoviesProgressTask(VuiLoginHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Phase one stops at 50 after about one second. Only a successful onRequestResult
                // posts the phase that reaches 100.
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
                    // Hidden at 99, one tick before the chain ends.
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
