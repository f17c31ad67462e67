/*
 * Animates one of BlackPantherActivity's three progress bars to completion by reposting itself
 * every 10 ms on that section's handler. The counter, bar and handler all live on the activity, so
 * the task resumes from whatever value the counter holds when it is posted. Mode 0 drives live TV,
 * 1 drives movies and any other value drives series. Each step also records the section's update
 * date and refreshes its load state.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.BlackPantherActivity;

/**
 * Each mode increments one progress bar toward 100 every 10ms; when reaching 99 hides the related views and bar.
 */
public final class BlackPantherProgressRunnable implements Runnable {

    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherProgressRunnable(BlackPantherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        BlackPantherActivity a = activity;
        switch (mode) {
            case 0:
                // Stops reposting once the counter reaches 100. From 50 that takes 50 runs, about
                // half a second, and a counter already at 100 makes this a no-op.
                if (a.progressStatusTv < 100) {
                    a.progressStatusTv++;
                    a.progressTv.setProgress(a.progressStatusTv);
                    // The views are hidden on the step that reaches 99, so the final run to 100
                    // updates a bar that is already hidden.
                    if (a.progressStatusTv == 99) {
                        a.findViewById(R.id.btn_tv).setVisibility(View.GONE);
                        a.findViewById(R.id.live_load_label).setVisibility(View.GONE);
                        a.findViewById(R.id.live_load_overlay).setVisibility(View.GONE);
                        a.findViewById(R.id.btn_m_refresh).setVisibility(View.GONE);
                        a.progressTv.setVisibility(View.GONE);
                    }

                    // The date is set on every step, and whether it is empty after being set is
                    // what updateLoadState receives.
                    a.accountSettings.setUpdateDate("date_tv");
                    a.updateLoadState(a.accountSettings.getUpdateDate("date_tv").isEmpty(), "date_tv", false);
                    a.handlerTv.postDelayed(this, 10);
                }
                break;
            case 1:
                if (a.progressStatusMovies < 100) {
                    a.progressStatusMovies++;
                    a.progressMovies.setProgress(a.progressStatusMovies);
                    if (a.progressStatusMovies == 99) {
                        a.findViewById(R.id.btn_movie).setVisibility(View.GONE);
                        a.progressMovies.setVisibility(View.GONE);
                    }
                    a.accountSettings.setUpdateDate("date_movies");
                    a.updateLoadState(a.accountSettings.getUpdateDate("date_movies").isEmpty(), "date_movies", false);
                    // Movies and series each repost on their own handler, so the three bars
                    // advance independently.
                    a.handlerMovies.postDelayed(this, 10);
                }
                break;
            default:
                if (a.progressStatusSeries < 100) {
                    a.progressStatusSeries++;
                    a.progressSeries.setProgress(a.progressStatusSeries);
                    if (a.progressStatusSeries == 99) {
                        a.findViewById(R.id.btn_series).setVisibility(View.GONE);
                        a.progressSeries.setVisibility(View.GONE);
                    }
                    a.accountSettings.setUpdateDate("date_series");
                    a.updateLoadState(a.accountSettings.getUpdateDate("date_series").isEmpty(), "date_series", false);
                    a.handlerSeries.postDelayed(this, 10);
                }
                break;
        }
    }
}
