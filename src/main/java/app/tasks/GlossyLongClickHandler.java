/*
 * A long press on a content tile of a GlossyActivity offers a reload dialog, but only for content
 * that already has a stored update date. Mode 0 is live, 1 is movies, and any other value is
 * series.
 */
package app.tasks;

import android.view.View;

import app.main.AppDialogs;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyLongClickHandler implements View.OnLongClickListener {

    public final int mode;
    public final GlossyActivity activity;

    public GlossyLongClickHandler(GlossyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (mode) {
            case 0 -> {
                if (!activity.settings.getUpdateDate("date_tv").isEmpty()) {
                    // Mode 7 is unlisted in GlossyActionsHandler.onComplete, so its default branch
                    // reloads live.
                    AppDialogs.showReloadDialog(activity, "date_tv", new GlossyActionsHandler(activity, 7));
                }
            }
            case 1 -> {
                if (!activity.settings.getUpdateDate("date_movies").isEmpty()) {
                    AppDialogs.showReloadDialog(activity, "date_movies", new GlossyActionsHandler(activity, 2));
                }
            }
            default -> {
                if (!activity.settings.getUpdateDate("date_series").isEmpty()) {
                    AppDialogs.showReloadDialog(activity, "date_series", new GlossyActionsHandler(activity, 1));
                }
            }
        }

        // Returning false reports the long press as not consumed.
        return false;
    }
}
