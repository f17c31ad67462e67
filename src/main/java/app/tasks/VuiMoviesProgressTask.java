package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Two-phase movies bar owned by VuiLoginHandler. Mode 0 comes from onStart, and any other mode
 * from onEnd on success.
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
        VuiLoginHandler h = owner;
        switch (mode) {
            case 0:
                // Phase one stops at 50 after about one second. Only a successful onEnd posts the
                // phase that reaches 100.
                if (h.activity.progressStatusMovies < 50) {
                    h.activity.progressStatusMovies++;
                    h.activity.progressMovies.setProgress(h.activity.progressStatusMovies);
                    h.activity.handlerMovies.postDelayed(this, 20);
                }
                break;
            default:
                if (h.activity.progressStatusMovies < 100) {
                    h.activity.progressStatusMovies++;
                    h.activity.progressMovies.setProgress(h.activity.progressStatusMovies);
                    // Hidden at 99, one tick before the chain ends.
                    if (h.activity.progressStatusMovies == 99) {
                        h.activity.findViewById(R.id.btn_movie).setVisibility(View.GONE);
                        h.activity.progressMovies.setVisibility(View.GONE);
                    }
                    h.activity.handlerMovies.postDelayed(this, 10);
                }
                break;
        }
    }
}
