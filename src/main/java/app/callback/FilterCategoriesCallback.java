/*
 * Fills the filter screen's category list from one load. onStart shows the loading dialog.
 * onCategoryEnd replaces the categories, and then either shows the empty state or installs a
 * CategoryAdapter whose taps go to FilterCallback kind 1.
 */
package app.callback;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import interfaces.DataListener;

import lantevik.welmetro.activity.FilterActivity;

/**
 * The filter screen's first load (FetchTask, DeferredAction 0): its categories fill the list
 * and the first one is shown; with none, the empty view shows.
 */
public final class FilterCategoriesCallback implements DataListener {
    public final FilterActivity activity;
    public final int kind;

    public FilterCategoriesCallback(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onCategoryEnd(ArrayList list, boolean success) {
        // The dialog is dismissed before the finishing check, so it is closed even when the screen
        // is going away.
        activity.loadingDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // The list is cleared even on failure, so a failed load ends in the empty view.
        activity.categories.clear();
        if (success) {
            activity.categories.addAll(list);
        }
        if (activity.categories.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, new FilterCallback(activity, 1));
        activity.categoryRecycler.setAdapter(activity.categoryAdapter);
        // The first category is selected only after the adapter is set.
        activity.selectCategory(0);
    }
}
