/*
 * Opens the reload dialog when a VUIActivity section button is long-pressed and that section has a
 * stored update date. Mode 0 is live TV, 1 is movies and any other value is series.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.activity.ui.VUIActivity;

import app.main.AppDialogs;

public final class VuiLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final VUIActivity activity;

    public VuiLongClickListener(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        VUIActivity a = activity;
        switch (mode) {
            case 0:
                if (!a.accountSettings.getUpdateDate("date_tv").isEmpty()) {
                    // Handler mode 7 has no case of its own in VuiActionHandler and reaches
                    // loadLive through its default branch.
                    AppDialogs.showReloadDialog(a, "date_tv",
                            new VuiActionHandler(a, 7));
                }
                break;
            case 1:
                if (!a.accountSettings.getUpdateDate("date_movies").isEmpty()) {
                    // Handler mode 1 maps to loadMovies, and mode 0 in the series branch maps to
                    // loadSeries.
                    AppDialogs.showReloadDialog(a, "date_movies",
                            new VuiActionHandler(a, 1));
                }
                break;
            default:
                if (!a.accountSettings.getUpdateDate("date_series").isEmpty()) {
                    AppDialogs.showReloadDialog(a, "date_series",
                            new VuiActionHandler(a, 0));
                }
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
