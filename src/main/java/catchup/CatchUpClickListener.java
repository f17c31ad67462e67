/*
 * Turns a position reported by the catch-up category list into a launch of CatchUpLiveActivity.
 * The category is the CategoryItem at that position in the activity's categories list.
 */
package catchup;

import android.content.Intent;

import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;
import listener.SeriesEventListener;
import model.CategoryItem;

/**
 * A tapped catch-up category opens its channels with an archive (extras cat_id, cat_name).
 */
public final class CatchUpClickListener implements SeriesEventListener {

    public final CatchUpActivity activity;

    public CatchUpClickListener(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position must index the activity's categories list. An out-of-range position throws,
        // and an entry that is not a CategoryItem fails the cast.
        CategoryItem category = (CategoryItem) activity.categories.get(position);
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        intent.putExtra("cat_id", category.id);
        intent.putExtra("cat_name", category.name);
        activity.startActivity(intent);
    }
}
