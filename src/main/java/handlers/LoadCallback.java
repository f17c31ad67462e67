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
        LiveTvActivity liveTvActivity = this.activity;
        if (kind == 0) {
            liveTvActivity.loadingDialog.show();
        } else if (liveTvActivity.contentList.isEmpty()) {
            // Only a first page covers the grid with the progress bar.
            liveTvActivity.progressBar.setVisibility(View.VISIBLE);
            liveTvActivity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCategoryEnd(ArrayList list, boolean success) {
        LiveTvActivity liveTvActivity = this.activity;
        liveTvActivity.loadingDialog.dismiss();
        if (liveTvActivity.isFinishing()) {
            return;
        }
        // The list's own rows (Favourites, All, Recently watched) come before the provider's.
        liveTvActivity.items.clear();
        liveTvActivity.items.addAll(CatalogueReader.parseCategories(liveTvActivity, "", true));
        if (success) {
            liveTvActivity.items.addAll(list);
        }
        liveTvActivity.categoryAdapter = new CategoryAdapter(liveTvActivity, liveTvActivity.items, new LoadCallback(liveTvActivity, 0));
        liveTvActivity.listRecyclerView.setAdapter(liveTvActivity.categoryAdapter);
        // selectedIndex starts on the All row.
        liveTvActivity.selectItem(liveTvActivity.selectedIndex);
    }

    @Override
    public final void onClick(int position) {
        activity.selectItem(position);
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        LiveTvActivity liveTvActivity = this.activity;
        if (liveTvActivity.isFinishing()) {
            return;
        }
        liveTvActivity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && list.isEmpty()) {
            // An empty page is the end of the category.
            liveTvActivity.isEmpty = Boolean.TRUE;
        } else if (status.equals("1")) {
            liveTvActivity.contentList.addAll(list);
            liveTvActivity.page++;
            if (Boolean.TRUE.equals(liveTvActivity.isPending) && liveTvActivity.contentAdapter != null) {
                liveTvActivity.contentAdapter.refresh();
            } else {
                liveTvActivity.contentAdapter = new ContentAdapter(liveTvActivity, liveTvActivity.contentList, new ResultCallback(liveTvActivity, 1));
                liveTvActivity.gridRecyclerView.setAdapter(liveTvActivity.contentAdapter);
            }
        }
        liveTvActivity.updateEmptyState();
        liveTvActivity.isLoading = Boolean.FALSE;
    }
}
