package app.callback;

import android.view.View;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.ItemClickListener;
import adapters.PosterAdapter;
import app.adapter.CategoryAdapter;
import app.iptv.CatalogueReader;
import interfaces.DataListener;
import interfaces.LoadListener;
import lantevik.welmetro.activity.SeriesActivity;

/**
 * The series screen's loads; kind picks the part. 0: the category list (its load and a tapped
 * row, which shows that category). 1: a page of the chosen category's series, added to the poster
 * grid, whose tapped poster goes through the screen's apiHelper to its details.
 */
public final class SeriesLoadCallback implements DataListener, LoadListener, CategoryItemListener, ItemClickListener {

    public final SeriesActivity activity;
    public final int kind;

    public SeriesLoadCallback(SeriesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        SeriesActivity seriesActivity = this.activity;
        if (kind == 0) {
            seriesActivity.loadingDialog.show();
        } else if (seriesActivity.contentList.isEmpty()) {
            // Only a first page covers the grid with the progress bar.
            seriesActivity.progressBar.setVisibility(View.VISIBLE);
            seriesActivity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCategoryEnd(ArrayList list, boolean success) {
        SeriesActivity seriesActivity = this.activity;
        seriesActivity.loadingDialog.dismiss();
        if (seriesActivity.isFinishing()) {
            return;
        }
        // The list's own rows (Favourites, All, Recently watched) come before the provider's.
        seriesActivity.items.clear();
        seriesActivity.items.addAll(CatalogueReader.parseCategories(seriesActivity, "", true));
        if (success) {
            seriesActivity.items.addAll(list);
        }
        seriesActivity.categoryAdapter = new CategoryAdapter(seriesActivity, seriesActivity.items, new SeriesLoadCallback(seriesActivity, 0));
        seriesActivity.listRecyclerView.setAdapter(seriesActivity.categoryAdapter);
        // selectedIndex starts on the All row.
        seriesActivity.selectCategory(seriesActivity.selectedIndex);
    }

    @Override
    public final void onClick(int position) {
        if (kind == 0) {
            activity.selectCategory(position);
        } else {
            activity.apiHelper.select(position);
        }
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        SeriesActivity seriesActivity = this.activity;
        if (seriesActivity.isFinishing()) {
            return;
        }
        seriesActivity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && list.isEmpty()) {
            // An empty page is the end of the category.
            seriesActivity.finishedFlag = Boolean.TRUE;
        } else if (status.equals("1")) {
            seriesActivity.contentList.addAll(list);
            seriesActivity.page++;
            if (Boolean.TRUE.equals(seriesActivity.nextPageFlag) && seriesActivity.posterAdapter != null) {
                seriesActivity.posterAdapter.refresh();
            } else {
                seriesActivity.posterAdapter = new PosterAdapter(seriesActivity, seriesActivity.contentList, (ItemClickListener) new SeriesLoadCallback(seriesActivity, 1));
                seriesActivity.gridRecyclerView.setAdapter(seriesActivity.posterAdapter);
            }
        }
        seriesActivity.updateEmptyView();
        seriesActivity.loadingFlag = Boolean.FALSE;
    }
}
