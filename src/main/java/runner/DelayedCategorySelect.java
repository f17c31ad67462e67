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
        FilterActivity filterActivity = this.activity;
        if (filterActivity.isFinishing() || position != filterActivity.selectedIndex) {
            return;
        }
        filterActivity.pageNumber = page;
        filterActivity.isLoaded = Boolean.FALSE;
        filterActivity.isRefreshing = Boolean.FALSE;
        filterActivity.loadItems();
    }
}
