package app.listener;

import adapter.CategoryItemListener;
import app.iptv.AsyncRequestTask;
import lantevik.welmetro.activity.epg.EPGTwoActivity;
import model.CategoryItem;

/**
 * The lists of the EPG screen: a tapped category opens its channels; the channel rows read
 * activity from here (MultiActionClickListener mode 24).
 */
public final class CategoryClickListener implements CategoryItemListener {

    public final EPGTwoActivity activity;

    public CategoryClickListener(EPGTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        if (position < 0 || position >= activity.categories.size()) {
            return;
        }
        activity.categoryIndex = position;
        CategoryItem category = activity.categories.get(position);
        new AsyncRequestTask(activity, category.id, category.name).execute();
    }
}
