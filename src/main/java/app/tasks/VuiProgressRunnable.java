/*
 * Completes one of VUIActivity's three progress bars by reposting itself every 10 ms on the
 * matching handler until the counter reaches 100. Mode 0 drives live TV, 1 drives movies and any
 * other value drives series. The counter resumes from whatever value the activity holds. Every
 * step also stores the section's update date and passes whether it is empty to updateLoadState.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.VUIActivity;

public final class VuiProgressRunnable implements Runnable {

    public final int mode;
    public final VUIActivity activity;

    public VuiProgressRunnable(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        VUIActivity a = activity;
        switch (mode) {
            case 0:
                // From 0 this takes 100 runs, about one second; a counter already at 100 leaves
                // the task idle and not reposted.
                if (a.progressStatusTv < 100) {
                    a.progressStatusTv++;
                    a.progressTv.setProgress(a.progressStatusTv);
                    // Hiding happens at 99, one step before the loop ends, so the run that reaches
                    // 100 works on hidden views.
                    if (a.progressStatusTv == 99) {
                        a.findViewById(R.id.btn_tv).setVisibility(View.GONE);
                        a.findViewById(R.id.live_load_label).setVisibility(View.GONE);
                        a.findViewById(R.id.live_load_overlay).setVisibility(View.GONE);
                        a.findViewById(R.id.btn_m_refresh).setVisibility(View.GONE);
                        a.progressTv.setVisibility(View.GONE);
                    }

                    // The date is written on each step, so one completion from 0 stores it 100
                    // times.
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
                    // Each section reposts on its own handler, which keeps the three bars
                    // independent.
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
