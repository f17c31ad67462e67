package app.callback;

import adapter.CategoryItemListener;

import lantevik.welmetro.activity.FilterActivity;

/**
 * A category picked on the filter screen, in its list (kind 1) or in the filter dialog (kind 0):
 * the screen shows that category.
 */
public final class FilterCallback implements CategoryItemListener {
    public final FilterActivity activity;
    public final int kind;

    public FilterCallback(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(int position) {
        activity.selectCategory(position);
    }
}
