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
                // finish returns to whichever screen is below this one in the back stack.
                this.activity.finish();
                return;
            case 1:
                // Show options dialog
                // The dialog gets a SeriesActionListener with the same mode, 3, that the dialog
                // itself receives.
                new app.dialog.FilterDialog(this.activity, 3, new SeriesActionListener(this.activity, 3));
                return;
            default:
                // Open search activity
                Intent intent = new Intent(this.activity, SearchActivity.class);
                intent.putExtra("page", "Series");
                this.activity.startActivity(intent);
                return;
        }
    }
}
