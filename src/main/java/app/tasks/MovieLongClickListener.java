/*
 * Long-pressing a section tile offers to reload it: mode 0 is live TV, 1 is movies and any other
 * mode is series. The dialog appears only when that section has a stored update date, and it gets
 * a MovieActionCallback whose mode reloads the same section.
 */
package app.tasks;

import android.view.View;

import app.main.AppDialogs;
import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final MovieUIActivity activity;

    public MovieLongClickListener(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        MovieUIActivity movieUiActivity = activity;
        switch (mode) {
            case 0:
                // An empty date means the long press does nothing.
                if (!movieUiActivity.accountSettings.getUpdateDate("date_tv").isEmpty()) {
                    AppDialogs.showReloadDialog(
                            movieUiActivity,
                            "date_tv",
                            new MovieActionCallback(movieUiActivity, 2)
                    );
                }
                break;
            case 1:
                if (!movieUiActivity.accountSettings.getUpdateDate("date_movies").isEmpty()) {
                    AppDialogs.showReloadDialog(
                            movieUiActivity,
                            "date_movies",
                            new MovieActionCallback(movieUiActivity, 3)
                    );
                }
                break;
            default:
                if (!movieUiActivity.accountSettings.getUpdateDate("date_series").isEmpty()) {
                    AppDialogs.showReloadDialog(
                            movieUiActivity,
                            "date_series",
                            new MovieActionCallback(movieUiActivity, 4)
                    );
                }
                break;
        }
        // Returning false leaves the long press unconsumed, whether or not a dialog was shown.
        return false;
    }
}
