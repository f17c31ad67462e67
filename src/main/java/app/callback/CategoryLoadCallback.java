package app.callback;

import android.view.View;

import java.util.ArrayList;

import adapters.ContentAdapter;
import adapters.LiveClickListener;
import handlers.ResultCallback;
import interfaces.LoadListener;
import lantevik.welmetro.activity.FilterActivity;

/**
 * A page of the filter screen's chosen category (kind 1): its channels are added to the grid, and
 * a tapped channel plays in the live player with the grid's channels.
 */
public final class CategoryLoadCallback implements LoadListener, LiveClickListener {

    public final FilterActivity activity;
    public final int kind;

    public CategoryLoadCallback(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        FilterActivity filterActivity = this.activity;
        // Only a first page covers the grid with the progress bar.
        if (filterActivity.items.isEmpty()) {
            filterActivity.progressBar.setVisibility(View.VISIBLE);
            filterActivity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        FilterActivity filterActivity = this.activity;
        if (filterActivity.isFinishing()) {
            return;
        }
        filterActivity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && list.isEmpty()) {
            // An empty page is the end of the category.
            filterActivity.isRefreshing = Boolean.TRUE;
        } else if (status.equals("1")) {
            filterActivity.items.addAll(list);
            filterActivity.pageNumber++;
            if (Boolean.TRUE.equals(filterActivity.isLoaded) && filterActivity.contentAdapter != null) {
                filterActivity.contentAdapter.notifyDataSetChanged();
            } else {
                filterActivity.contentAdapter = new ContentAdapter(filterActivity, filterActivity.items, this);
                filterActivity.itemRecycler.setAdapter(filterActivity.contentAdapter);
            }
        }
        filterActivity.updateEmptyState();
        filterActivity.isLoading = Boolean.FALSE;
    }

    @Override
    public final void onClick(int position) {
        ResultCallback.playChannels(activity, activity.items, position);
    }
}
