/*
 * Receives the load events for PlaylistLiveTvActivity's categories and its paged channel list.
 * onCategoryEnd fills the category list, selects the first entry, starts loadData and wires the
 * search box; onEnd appends each returned page and advances the page counter. Index 0 marks the
 * category loader, whose onStart shows the progress dialog; other indexes show the inline loading
 * view.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import adapters.ContentAdapter;
import interfaces.DataListener;
import interfaces.LoadListener;
import model.CategoryItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;

public final class PlaylistLiveTvLoader implements LoadListener, DataListener {

    public final PlaylistLiveTvActivity activity;
    public final int index;

    public PlaylistLiveTvLoader(PlaylistLiveTvActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (this.index) {
            case 0:
                this.activity.progressDialog.show();
                break;
            default:
                PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
                // The inline loading view appears only for an empty list, so fetching a later page
                // does not cover the items already shown.
                if (playlistLiveTvActivity.arrayList.isEmpty()) {
                    playlistLiveTvActivity.loadingView.setVisibility(View.VISIBLE);
                    playlistLiveTvActivity.emptyView.setVisibility(View.GONE);
                    break;
                }
                break;
        }
    }

    @Override
    public void onCategoryEnd(ArrayList list, boolean success) {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        playlistLiveTvActivity.progressDialog.dismiss();
        // A failed call or an empty category list both end in setEmpty, with the old categories
        // left in place.
        if (success && !list.isEmpty()) {
            if (!playlistLiveTvActivity.arrayListCategory.isEmpty()) {
                playlistLiveTvActivity.arrayListCategory.clear();
            }
            playlistLiveTvActivity.arrayListCategory.addAll(list);
            playlistLiveTvActivity.categoryName = ((CategoryItem) list.get(0)).name;
            // The category adapter gets callback index 3, whose onClick posts a PositionRunnable.
            playlistLiveTvActivity.adapterCategory = new CategoryAdapter(playlistLiveTvActivity, playlistLiveTvActivity.arrayListCategory, new PlaylistLiveTvCallback(playlistLiveTvActivity, 3));
            playlistLiveTvActivity.rvCategory.setAdapter(playlistLiveTvActivity.adapterCategory);
            playlistLiveTvActivity.adapterCategory.select(0);
            playlistLiveTvActivity.categoryName = ((CategoryItem) playlistLiveTvActivity.arrayListCategory.get(0)).name;
            // Position 0 matches the adapter selection just made, before loadData runs.
            playlistLiveTvActivity.selectedPosition = 0;
            playlistLiveTvActivity.loadData();
            EditText editText = (EditText) playlistLiveTvActivity.findViewById(R.id.ed_search);
            editText.setOnEditorActionListener(new EditorActionHandler(playlistLiveTvActivity, 6));
            editText.addTextChangedListener(playlistLiveTvActivity.searchWatcher);
            return;
        }
        playlistLiveTvActivity.setEmpty();
    }

    @Override
    public void onEnd(String status, ArrayList list) {
        // Results that arrive after the activity began finishing are dropped.
        if (this.activity.isFinishing()) {
            return;
        }
        // isOver is a Boolean: only FALSE lets a page through; TRUE or null skips the whole update
        // and leaves isLoading as it was.
        if (Boolean.FALSE.equals(this.activity.isOver)) {
            PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
            playlistLiveTvActivity.loadingView.setVisibility(View.GONE);
            // status must not be null; only the string 1 counts as success, and any other value
            // ends in setEmpty.
            if (status.equals("1")) {
                if (list.isEmpty()) {
                    // An empty page marks the end of the list, so later pages are not applied.
                    playlistLiveTvActivity.isOver = Boolean.TRUE;
                    playlistLiveTvActivity.setEmpty();
                } else {
                    playlistLiveTvActivity.arrayList.addAll(list);
                    playlistLiveTvActivity.page++;
                    // Without scrolling a fresh adapter is built over the whole list; while
                    // scrolling the existing adapter gets the new last index, e.g. 20 items plus
                    // 20 more gives updateItems(39).
                    if (Boolean.FALSE.equals(playlistLiveTvActivity.isScroll)) {
                        playlistLiveTvActivity.adapter = new ContentAdapter(playlistLiveTvActivity, playlistLiveTvActivity.arrayList, new PlaylistLiveTvCallback(playlistLiveTvActivity, 0));
                        playlistLiveTvActivity.rv.setAdapter(playlistLiveTvActivity.adapter);
                        playlistLiveTvActivity.setEmpty();
                    } else {
                        playlistLiveTvActivity.adapter.updateItems(playlistLiveTvActivity.arrayList.size() - 1);
                    }
                }
            } else {
                playlistLiveTvActivity.setEmpty();
            }
            playlistLiveTvActivity.isLoading = false;
        }
    }
}
