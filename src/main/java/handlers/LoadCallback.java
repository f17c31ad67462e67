package handlers;

import android.view.View;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.ContentAdapter;
import app.adapter.CategoryAdapter;
import app.iptv.CatalogueReader;
import interfaces.DataListener;
import interfaces.LoadListener;
import lantevik.welmetro.activity.LiveTvActivity;

/**
 * The live screen's loads; kind picks the part. 0: the category list (its load and a tapped row,
 * which shows that category). 1: a page of the chosen category's channels, added to the grid.
 */
public final class LoadCallback implements DataListener, LoadListener, CategoryItemListener {

    public final LiveTvActivity activity;
    public final int kind;

    public LoadCallback(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        if (kind == 0) {
            activity.loadingDialog.show();
        } else if (activity.contentList.isEmpty()) {
            // Only a first page covers the grid with the progress bar.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCategoryEnd(ArrayList list, boolean success) {
        activity.loadingDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // The list's own rows (Favourites, All, Recently watched) come before the provider's.
        activity.items.clear();
        activity.items.addAll(CatalogueReader.parseCategories(activity, "", true));
        if (success) {
            activity.items.addAll(list);
        }
        activity.categoryAdapter = new CategoryAdapter(activity, activity.items, new LoadCallback(activity, 0));
        activity.listRecyclerView.setAdapter(activity.categoryAdapter);
        // selectedIndex starts on the All row.
        activity.selectItem(activity.selectedIndex);
    }

    @Override
    public final void onClick(int position) {
        activity.selectItem(position);
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && list.isEmpty()) {
            // An empty page is the end of the category.
            activity.isEmpty = Boolean.TRUE;
        } else if (status.equals("1")) {
            activity.contentList.addAll(list);
            activity.page++;
            if (Boolean.TRUE.equals(activity.isPending) && activity.contentAdapter != null) {
                activity.contentAdapter.refresh();
            } else {
                activity.contentAdapter = new ContentAdapter(activity, activity.contentList, new ResultCallback(activity, 1));
                activity.gridRecyclerView.setAdapter(activity.contentAdapter);
            }
        }
        activity.updateEmptyState();
        activity.isLoading = Boolean.FALSE;
    }
}
