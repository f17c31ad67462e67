package handlers;

import android.view.View;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.PosterAdapter;
import app.adapter.CategoryAdapter;
import app.iptv.CatalogueReader;
import interfaces.DataListener;
import interfaces.LoadListener;
import lantevik.welmetro.activity.MovieActivity;

/**
 * The movie screen's loads; kind picks the part. 0: the category list (its load and a tapped row,
 * which shows that category). 1: a page of the chosen category's movies, added to the poster
 * grid.
 */
public final class MovieLoadCallback implements DataListener, LoadListener, CategoryItemListener {

    public final MovieActivity activity;
    public final int kind;

    public MovieLoadCallback(MovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        MovieActivity movieActivity = this.activity;
        if (kind == 0) {
            movieActivity.loadingDialog.show();
        } else if (movieActivity.contentList.isEmpty()) {
            // Only a first page covers the grid with the progress bar.
            movieActivity.progressBar.setVisibility(View.VISIBLE);
            movieActivity.emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCategoryEnd(ArrayList list, boolean success) {
        MovieActivity movieActivity = this.activity;
        movieActivity.loadingDialog.dismiss();
        if (movieActivity.isFinishing()) {
            return;
        }
        // The list's own rows (Favourites, All, Recently watched) come before the provider's.
        movieActivity.items.clear();
        movieActivity.items.addAll(CatalogueReader.parseCategories(movieActivity, "", true));
        if (success) {
            movieActivity.items.addAll(list);
        }
        movieActivity.categoryAdapter = new CategoryAdapter(movieActivity, movieActivity.items, new MovieLoadCallback(movieActivity, 0));
        movieActivity.listRecyclerView.setAdapter(movieActivity.categoryAdapter);
        // selectedIndex starts on the All row.
        movieActivity.selectItem(movieActivity.selectedIndex);
    }

    @Override
    public final void onClick(int position) {
        activity.selectItem(position);
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        MovieActivity movieActivity = this.activity;
        if (movieActivity.isFinishing()) {
            return;
        }
        movieActivity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && list.isEmpty()) {
            // An empty page is the end of the category.
            movieActivity.isEmpty = Boolean.TRUE;
        } else if (status.equals("1")) {
            movieActivity.contentList.addAll(list);
            movieActivity.page++;
            if (Boolean.TRUE.equals(movieActivity.isPending) && movieActivity.posterAdapter != null) {
                movieActivity.posterAdapter.refresh();
            } else {
                movieActivity.posterAdapter = new PosterAdapter(movieActivity, movieActivity.contentList, new MovieResultCallback(movieActivity, 1));
                movieActivity.gridRecyclerView.setAdapter(movieActivity.posterAdapter);
            }
        }
        movieActivity.updateEmptyState();
        movieActivity.isLoading = Boolean.FALSE;
    }
}
