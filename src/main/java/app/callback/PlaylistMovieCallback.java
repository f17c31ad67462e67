/*
 * One class serves several roles, chosen by index. A tap plays a poster only at index 0, and any
 * other index treats the tap as a group choice. onStart shows the progress dialog for index 1 and
 * the grid's loading view otherwise. onCategoryEnd installs the group list and selects its first
 * group. onEnd appends pages of movies until an empty page marks the end.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.MovieClickListener;
import adapters.PosterAdapter;
import app.adapter.CategoryAdapter;
import app.item.MovieItem;
import interfaces.DataListener;
import interfaces.LoadListener;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

/**
 * The playlist movie screen's listener; index picks its part, as in PlaylistLiveTvCallback: 0
 * the poster grid (a movie plays its URL) and its pages, 1 the group list load, 2 the group
 * choice dialog and 3 the group list (a group shows its movies).
 */
public final class PlaylistMovieCallback implements MovieClickListener, CategoryItemListener, DataListener, LoadListener {

    public final PlaylistMovieActivity activity;
    public final int index;

    public PlaylistMovieCallback(PlaylistMovieActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(int position) {
        // Every index other than 0 is a group tap.
        if (index != 0) {
            activity.selectCategory(position);
            return;
        }
        MovieItem movie = (MovieItem) activity.items.get(position);
        Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
        intent.putExtra("channel_title", movie.name);
        // The movie's streamId is sent as the stream URL.
        intent.putExtra("channel_url", movie.streamId);
        activity.startActivity(intent);
    }

    @Override
    public void onStart() {
        if (index == 1) {
            activity.progressDialog.show();
        } else if (activity.items.isEmpty()) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoryEnd(ArrayList list, boolean success) {
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // A failed or empty answer adds nothing and shows the empty state.
        if (!success || list.isEmpty()) {
            activity.setEmpty();
            return;
        }
        activity.categories.addAll(list);
        // The group list gets index 3, so its taps reach selectCategory.
        activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, new PlaylistMovieCallback(activity, 3));
        activity.rvCategory.setAdapter(activity.categoryAdapter);
        activity.selectCategory(0);
    }

    @Override
    public void onEnd(String status, ArrayList list) {
        // Once isOver is set, any later page answer is dropped.
        if (activity.isFinishing() || Boolean.TRUE.equals(activity.isOver)) {
            return;
        }
        if (status.equals("1") && list.isEmpty()) {
            activity.isOver = Boolean.TRUE;
        } else if (status.equals("1")) {
            activity.items.addAll(list);
            activity.page++;
            // When isPending is TRUE, the existing adapter is refreshed; otherwise a new
            // PosterAdapter is built over the items.
            if (Boolean.TRUE.equals(activity.isPending)) {
                activity.adapter.refresh();
            } else {
                activity.adapter = new PosterAdapter(activity, activity.items, (MovieClickListener) this);
                activity.rv.setAdapter(activity.adapter);
            }
        }
        activity.setEmpty();
        // Clearing isLoading lets the next page be asked for.
        activity.isLoading = false;
    }
}
