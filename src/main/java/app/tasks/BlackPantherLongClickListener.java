/*
 * Turns a long press on one of the three home-screen buttons into a reload prompt, shown only when
 * that section already has a stored update date. Mode 0 is live TV, 1 is movies and any other
 * value is series. Each passes a BlackPantherActionHandler whose mode leads back to the same
 * section's load.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.activity.ui.BlackPantherActivity;

import app.main.AppDialogs;

/**
 * Long-click listeners for the three home-screen buttons (live TV / movies / series).
 */
public final class BlackPantherLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherLongClickListener(BlackPantherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        BlackPantherActivity a = activity;
        switch (mode) {
            case 0:
                if (!a.accountSettings.getUpdateDate("date_tv").isEmpty()) {
                    AppDialogs.showReloadDialog(a, "date_tv",
                            new BlackPantherActionHandler(a, 0));
                }
                break;
            case 1:
                if (!a.accountSettings.getUpdateDate("date_movies").isEmpty()) {
                    // Handler mode 2 maps to loadMovies, and mode 1 in the series branch maps to
                    // loadSeries.
                    AppDialogs.showReloadDialog(a, "date_movies",
                            new BlackPantherActionHandler(a, 2));
                }
                break;
            default:
                if (!a.accountSettings.getUpdateDate("date_series").isEmpty()) {
                    AppDialogs.showReloadDialog(a, "date_series",
                            new BlackPantherActionHandler(a, 1));
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's ordinary click handling may
        // still run.
        return false;
    }
}
