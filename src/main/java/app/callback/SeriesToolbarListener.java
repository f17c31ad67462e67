package app.callback;

import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;

/**
 * Mode 0 closes the series screen, mode 1 opens the options dialog, and any other value opens
 * search with "page" set to "Series".
 */
public final class SeriesToolbarListener implements View.OnClickListener {

    public final SeriesActivity activity;
    public final int mode;

    public SeriesToolbarListener(SeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Back button handler
                int defaultSort0 = SeriesActivity.DEFAULT_SORT;
                // finish returns to whichever screen is below this one in the back stack.
                this.activity.finish();
                return;
            case 1:
                // Show options dialog
                int defaultSort1 = SeriesActivity.DEFAULT_SORT;
                SeriesActivity activity1 = this.activity;
                activity1.getClass();
                // The dialog gets a SeriesActionListener with the same mode, 3, that the dialog
                // itself receives.
                new app.dialog.FilterDialog(activity1, 3, new SeriesActionListener(activity1, 3));
                return;
            default:
                // Open search activity
                int defaultSort2 = SeriesActivity.DEFAULT_SORT;
                SeriesActivity activity2 = this.activity;
                activity2.getClass();
                Intent intent = new Intent(activity2, SearchActivity.class);
                intent.putExtra("page", "Series");
                activity2.startActivity(intent);
                return;
        }
    }
}
