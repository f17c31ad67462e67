/*
 * Either advances the banner carousel on the movie screen or, for any mode other than 0, shows the
 * exit dialog unless the activity is finishing.
 */
package app.tasks;

import java.util.ArrayList;

import app.main.AppDialogs;
import lantevik.welmetro.activity.ui.MovieUIActivity;
import app.state.AppState;

public final class MovieRotationTask implements Runnable {

    public final int mode;
    public final MovieUIActivity activity;

    public MovieRotationTask(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MovieUIActivity movieUiActivity = activity;
        switch (mode) {
            case 0:
                ArrayList<?> banners = AppState.bannerList;
                // An empty list stops the rotation: pending banner callbacks are removed and
                // nothing is reposted.
                if (banners.isEmpty()){
                    movieUiActivity.bannerHandler.removeCallbacks(movieUiActivity.bannerRunnable);
                } else {
                    // The shared index wraps to the start; with three banners it goes 0, 1, 2,
                    // then back to 0.
                    if (AppState.bannerIndex < banners.size()-1){
                        AppState.bannerIndex++;
                    } else {
                        AppState.bannerIndex = 0;
                    }
                    movieUiActivity.showBanner();
                    // Reposting bannerRunnable keeps the carousel going, with one banner every
                    // 20000 ms.
                    movieUiActivity.bannerHandler.postDelayed(movieUiActivity.bannerRunnable, 20_000);
                }
                break;
            default:
                if (!movieUiActivity.isFinishing()) {
                    AppDialogs.showExitDialog(movieUiActivity);
                }
                break;
        }
    }
}
