package app.callback;

import android.view.View;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.ContentAdapter;
import adapters.LiveClickListener;
import app.adapter.CategoryAdapter;
import handlers.ResultCallback;
import interfaces.DataListener;
import interfaces.LoadListener;
import lantevik.welmetro.activity.FilterPlaylistActivity;

/**
 * The playlist filter screen's loads; kind picks the part. 0: the group list (its load, and a
 * group tapped in the list or picked in the filter dialog, which shows that group). 1: a page of
 * the chosen group's channels, added to the grid; a tapped channel plays in the live player with
 * the grid's channels.
 */
public final class PlaylistLoadCallback implements DataListener, LoadListener, CategoryItemListener, LiveClickListener {

    public final FilterPlaylistActivity activity;
    public final int kind;

    public PlaylistLoadCallback(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        if (kind == 0) {
            filterPlaylistActivity.loadingDialog.show();
        } else if (filterPlaylistActivity.items.isEmpty()) {
            // Only a first page covers the grid with the progress bar.
            filterPlaylistActivity.progressBar.setVisibility(View.VISIBLE);
            filterPlaylistActivity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCategoryEnd(ArrayList list, boolean success) {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        filterPlaylistActivity.loadingDialog.dismiss();
        if (filterPlaylistActivity.isFinishing()) {
            return;
        }
        filterPlaylistActivity.categories.clear();
        if (success) {
            filterPlaylistActivity.categories.addAll(list);
        }
        if (filterPlaylistActivity.categories.isEmpty()) {
            filterPlaylistActivity.updateEmptyState();
            return;
        }
        filterPlaylistActivity.categoryAdapter = new CategoryAdapter(filterPlaylistActivity, filterPlaylistActivity.categories, new PlaylistLoadCallback(filterPlaylistActivity, 0));
        filterPlaylistActivity.categoryRecycler.setAdapter(filterPlaylistActivity.categoryAdapter);
        filterPlaylistActivity.selectPlaylist(0);
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        if (filterPlaylistActivity.isFinishing()) {
            return;
        }
        filterPlaylistActivity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && list.isEmpty()) {
            // An empty page is the end of the group.
            filterPlaylistActivity.isRefreshing = Boolean.TRUE;
        } else if (status.equals("1")) {
            filterPlaylistActivity.items.addAll(list);
            filterPlaylistActivity.pageNumber++;
            if (Boolean.TRUE.equals(filterPlaylistActivity.isLoaded) && filterPlaylistActivity.contentAdapter != null) {
                filterPlaylistActivity.contentAdapter.notifyDataSetChanged();
            } else {
                filterPlaylistActivity.contentAdapter = new ContentAdapter(filterPlaylistActivity, filterPlaylistActivity.items, (LiveClickListener) this);
                filterPlaylistActivity.itemRecycler.setAdapter(filterPlaylistActivity.contentAdapter);
            }
        }
        filterPlaylistActivity.updateEmptyState();
        filterPlaylistActivity.isLoading = Boolean.FALSE;
    }

    @Override
    public final void onClick(int position) {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        if (kind == 0) {
            filterPlaylistActivity.selectPlaylist(position);
            return;
        }
        ResultCallback.playChannels(filterPlaylistActivity, filterPlaylistActivity.items, position);
    }
}
