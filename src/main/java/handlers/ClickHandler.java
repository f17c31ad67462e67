/*
 * Each instance handles a single toolbar button, since its kind is fixed at construction and only
 * read in onClick.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import app.dialog.FilterDialog;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.SearchActivity;

/**
 * The live screen's toolbar: kind 0 (back arrow) closes it, 1 opens the live search, 2 the
 * category choice dialog.
 */
public final class ClickHandler implements View.OnClickListener {

    public final LiveTvActivity activity;
    public final int kind;

    public ClickHandler(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                Intent intent = new Intent(activity, SearchActivity.class);
                // The extra "Live" is the only thing that sets this search apart from the movie
                // toolbar's, which passes "Movie".
                intent.putExtra("page", "Live");
                activity.startActivity(intent);
                break;
            // Any kind other than 0 or 1 lands here, and dialog picks go to a ResultCallback of
            // kind 2, which shifts the position past the list's own rows.
            default:
                new FilterDialog(activity, 1, new ResultCallback(activity, 2));
                break;
        }
    }
}
