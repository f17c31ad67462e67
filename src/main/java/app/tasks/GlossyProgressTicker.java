/*
 * Runs one GlossyActivity progress bar to 100 on its own, one unit every 10 ms, with no pause at
 * 50. Mode 0 drives the live counter, 1 movies, and any other value series. It starts from
 * whatever the counter holds, since nothing here resets it. Each step also writes that content's
 * update date and refreshes the load state, and at 99 the bar and its companion views are hidden.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyProgressTicker implements Runnable {

    public final int mode;
    public final GlossyActivity activity;

    public GlossyProgressTicker(GlossyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                // From 0 the chain runs 100 steps, at least a second, and ends when a run finds
                // the counter at 100.
                if (activity.progressStatusLive < 100) {
                    activity.progressStatusLive++;
                    activity.progressLive.setProgress(activity.progressStatusLive);
                    if (activity.progressStatusLive == 99) {
                        activity.findViewById(R.id.msg_text_head3).setVisibility(View.GONE);
                        activity.findViewById(R.id.msgren_txt3).setVisibility(View.GONE);
                        activity.findViewById(R.id.msgren_txt2).setVisibility(View.GONE);
                        activity.findViewById(R.id.msgren_txt1).setVisibility(View.GONE);
                        activity.progressLive.setVisibility(View.GONE);
                    }
                    // The date is written from the first step onward, not only when the bar
                    // completes, so from 0 the load state is refreshed up to 100 times in one run.
                    activity.settings.setUpdateDate("date_tv");
                    activity.updateLoadState(activity.settings.getUpdateDate("date_tv").isEmpty(), "date_tv", false);
                    activity.handlerLive.postDelayed(this, 10);
                }
            }
            case 1 -> {
                if (activity.progressStatusMovies < 100) {
                    activity.progressStatusMovies++;
                    activity.progressMovies.setProgress(activity.progressStatusMovies);
                    if (activity.progressStatusMovies == 99) {
                        activity.findViewById(R.id.linearProgress).setVisibility(View.GONE);
                        activity.progressMovies.setVisibility(View.GONE);
                    }
                    // As with live, setUpdateDate and updateLoadState run on each movies step.
                    activity.settings.setUpdateDate("date_movies");
                    activity.updateLoadState(activity.settings.getUpdateDate("date_movies").isEmpty(), "date_movies", false);
                    activity.handlerMovies.postDelayed(this, 10);
                }
            }
            default -> {
                if (activity.progressStatusSeries < 100) {
                    activity.progressStatusSeries++;
                    activity.progressSeries.setProgress(activity.progressStatusSeries);
                    if (activity.progressStatusSeries == 99) {
                        activity.findViewById(R.id.linearProgress1).setVisibility(View.GONE);
                        activity.progressSeries.setVisibility(View.GONE);
                    }
                    // As with live, setUpdateDate and updateLoadState run on each series step.
                    activity.settings.setUpdateDate("date_series");
                    activity.updateLoadState(activity.settings.getUpdateDate("date_series").isEmpty(), "date_series", false);
                    activity.handlerSeries.postDelayed(this, 10);
                }
            }
        }
    }
}
