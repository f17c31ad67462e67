package callback;

import android.view.View;

import lantevik.welmetro.activity.SearchActivity;

/**
 * The search screen's buttons: kind 0 (back arrow) closes it, 1 (cancel) empties the search
 * field and puts the cursor back in it.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final int kind;

    public ActivityClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                activity.searchInput.setText("");
                activity.searchInput.requestFocus();
                break;
        }
    }
}
