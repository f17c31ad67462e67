/*
 * Advances the movies counter of a GlossyActivity, reached through its GlossyLoadTask, one unit
 * per run on the movies handler. Mode 0 parks the bar at 50 after 20 ms steps until the load
 * result arrives, and other modes finish at 100 with 10 ms steps.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class GlossySecondBarTicker implements Runnable {

    public final int mode;
    public final GlossyLoadTask owner;

    public GlossySecondBarTicker(GlossyLoadTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                if (owner.activity.progressStatusMovies < 50) {
                    owner.activity.progressStatusMovies++;
                    owner.activity.progressMovies.setProgress(owner.activity.progressStatusMovies);
                    owner.activity.handlerMovies.postDelayed(this, 20);
                }
            }
            default -> {
                if (owner.activity.progressStatusMovies < 100) {
                    owner.activity.progressStatusMovies++;
                    owner.activity.progressMovies.setProgress(owner.activity.progressStatusMovies);
                    // The bar is hidden one step early at 99; the next run still raises the
                    // counter to 100 before the guard stops reposting.
                    if (owner.activity.progressStatusMovies == 99) {
                        owner.activity.findViewById(R.id.linearProgress).setVisibility(View.GONE);
                        owner.activity.progressMovies.setVisibility(View.GONE);
                    }
                    owner.activity.handlerMovies.postDelayed(this, 10);
                }
            }
        }
    }
}
