/*
 * A landscape screen that lists playlists in a vertical column beside a content grid, and loads
 * grid pages with a PlaylistLoadTask built from the page number and the selected playlist's name.
 * onCreate wires the views, then posts a DelayedPlaylistLoad that runs after onCreate returns. The
 * click listeners, scroll listener and runnables are each given this activity and work on its
 * public fields. selectPlaylist stores the chosen position and name, cancels the running load,
 * empties the items list and sets isLoading before it posts a DelayedPlaylistSelect. An invalid
 * choice only shows a toast. updateEmptyState shows either the grid or an inflated placeholder.
 */
package lantevik.welmetro.activity;

import app.iptv.PlaylistLoadTask;

import app.base.BaseActivity;

import app.ui.AppUtils;

import app.dialog.LoadingDialog;

import model.CategoryItem;

import app.toast.ToastHelper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerHelper;

import java.util.ArrayList;

import callback.ActivityCallback;
import app.callback.DelayedPlaylistSelect;
import app.callback.PlaylistLoadCallback;
import app.callback.GridScrollListener;
import app.callback.PlaylistClickListener;
import app.callback.DelayedPlaylistLoad;

import lantevik.welmetro.R;

import app.adapter.CategoryAdapter;
import adapters.ContentAdapter;

public class FilterPlaylistActivity extends BaseActivity {

    public LoadingDialog loadingDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView itemRecycler, categoryRecycler;
    /**
     * A raw list: selectPlaylist clears it and updateEmptyState tests it. Nothing here fills it or
     * assigns the adapters, so both adapters start as null.
     */
    public ArrayList items;
    public ArrayList<CategoryItem> categories;
    public ContentAdapter contentAdapter;
    public CategoryAdapter categoryAdapter;
    public PlaylistLoadTask loadTask;
    /**
     * offset holds the last selected position, but loadItems does not pass it to the task.
     */
    public int pageNumber = 1, offset = 0;
    public Boolean isRefreshing = false, isLoading = false, isLoaded = false;
    /**
     * Empty until a playlist is selected. It then holds that entry's name, not its id.
     */
    public String playlistId = "";
    /**
     * Built when the activity is constructed, with kind 2. The category screen passes 1.
     */
    public final ActivityCallback activityCallback = new ActivityCallback(FilterPlaylistActivity.this, 2);

    @Override
    public final int getLayoutResource() {
        return R.layout._temp_main;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(FilterPlaylistActivity.this);
        AppUtils.setupScreen(FilterPlaylistActivity.this);
        AppUtils.setupSystemBars(FilterPlaylistActivity.this);

        View fl_main = findViewById(R.id.fl_main);
        fl_main.setBackgroundResource(AppUtils.getBackgroundResource(FilterPlaylistActivity.this));

        View refresh = findViewById(R.id.refresh);
        // Here the refresh view gets a PlaylistClickListener with mode 0, and it keeps that
        // listener even after the TV-box check hides it.
        refresh.setOnClickListener(new PlaylistClickListener(FilterPlaylistActivity.this, 0));
        if (AppUtils.isTvBox(FilterPlaylistActivity.this)){
            refresh.setVisibility(View.GONE);
        }

        loadingDialog = new LoadingDialog(FilterPlaylistActivity.this);

        items = new ArrayList<>();
        categories = new ArrayList<>();

        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.categories));

        progressBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.empty_container);

        itemRecycler = findViewById(R.id.recyclerViewMovies);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FilterPlaylistActivity.this,GridLayoutManager.VERTICAL);
        // Unlike the category screen, the grid has 5 columns on every device.
        gridLayoutManager.setSpanCount(5);
        itemRecycler.setLayoutManager(gridLayoutManager);
        RecyclerHelper.configure(itemRecycler);
        itemRecycler.setHasFixedSize(true);
        // The scroll listener gets the grid's layout manager and mode 1.
        itemRecycler.addOnScrollListener(new GridScrollListener(FilterPlaylistActivity.this,gridLayoutManager,1));

        categoryRecycler = findViewById(R.id.recyclerViewCategory);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(FilterPlaylistActivity.this,RecyclerView.VERTICAL,false);
        categoryRecycler.setLayoutManager(verticalLayoutManager);
        RecyclerHelper.configure(categoryRecycler);
        categoryRecycler.setHasFixedSize(true);

        View btn_favourite = findViewById(R.id.btn_favourite);
        btn_favourite.setOnClickListener(new PlaylistClickListener(FilterPlaylistActivity.this, 1));

        // Posting with a zero delay defers the initial load until after onCreate has set up every
        // view below.
        new Handler().postDelayed(new DelayedPlaylistLoad(FilterPlaylistActivity.this, 0), 0);

        View recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call starts a fresh task from the current pageNumber and playlistId. The task is stored
     * so that selectPlaylist and onDestroy can cancel it.
     */
    public final void loadItems() {
        loadTask = new PlaylistLoadTask(FilterPlaylistActivity.this, pageNumber, playlistId, new PlaylistLoadCallback(FilterPlaylistActivity.this, 1));
        loadTask.execute();
    }


    public final void selectPlaylist(int position) {
        // An empty list or a position at or past the end goes to the toast branch. For example,
        // position 3 with 3 playlists shows the message.
        if (!categories.isEmpty() && position < categories.size()) {
            offset = position;

            // Set the new category ID
            playlistId = categories.get(position).name;
            // categoryAdapter is used without a null check, so it must be assigned before any
            // selection.
            categoryAdapter.select(position);

            if (loadTask != null) {
                // Cancels the previous playlist's load so its results cannot land after the
                // switch.
                loadTask.cancel(true);
            }

            // Clear existing data
            if (!items.isEmpty()) {
                items.clear();
            }
            if (contentAdapter != null) {
                // The adapter is told of the clear so the grid does not bind rows that are gone.
                contentAdapter.notifyDataSetChanged();
            }

            // isLoading is set before the runnable is queued, so it is already true while that
            // runnable waits.
            isLoading = true;

            // Passes kind 0, whereas the category screen passes page 1.
            new Handler().postDelayed(new DelayedPlaylistSelect(FilterPlaylistActivity.this, position, 0), 0);
        } else {
            ToastHelper.show(FilterPlaylistActivity.this, getString(R.string.something_wrong_lists), Toast.LENGTH_SHORT);
        }
    }


    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            itemRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            itemRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops repeated empty states from stacking placeholders.
            emptyContainer.removeAllViews();
            View stubView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout._item_empty, null);

            View reload = stubView.findViewById(R.id.reload);
            // The placeholder's reload control is hidden on this screen.
            reload.setVisibility(View.GONE);

            emptyContainer.addView(stubView);
        }
    }

    @Override
    public final void onDestroy() {
        // The open dialog is cancelled and any running load is stopped before base teardown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here. Other actions fall through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                // The Home key is consumed after AppUtils.openHome runs, while Back just finishes
                // this screen.
                AppUtils.openHome(FilterPlaylistActivity.this);
                return true;
            }
        }
        // Any other key goes to the base class handling.
        return super.onKeyDown(keyCode, event);
    }
}
