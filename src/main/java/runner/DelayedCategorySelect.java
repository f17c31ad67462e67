package runner;

import lantevik.welmetro.activity.FilterActivity;

/**
 * Posted by the filter screen once a category is chosen (position): the category's items load
 * from page (1) on, and the next result builds a new grid adapter.
 */
public final class DelayedCategorySelect implements Runnable {

    public final int position;
    public final int page;
    public final FilterActivity activity;

    public DelayedCategorySelect(int position, int page, FilterActivity activity) {
        this.position = position;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || position != activity.selectedIndex) {
            return;
        }
        activity.pageNumber = page;
        activity.isLoaded = Boolean.FALSE;
        activity.isRefreshing = Boolean.FALSE;
        activity.loadItems();
    }
}
