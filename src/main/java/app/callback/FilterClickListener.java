/*
 * Handles clicks on a FilterActivity: kind 0 closes the screen, and any other kind creates a
 * FilterDialog with the argument 1, passing a FilterCallback of kind 0 bound to the same activity.
 */
package app.callback;

import android.view.View;

import app.dialog.FilterDialog;
import lantevik.welmetro.activity.FilterActivity;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterActivity activity;
    public final int kind;

    public FilterClickListener(FilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity host = this.activity;
        switch (kind) {
            case 0:
                host.finish();
                return;
            default:
                new FilterDialog(host, 1, new FilterCallback(host, 0));
                return;
        }
    }

}
