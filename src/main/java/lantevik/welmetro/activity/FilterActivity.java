/*
 * A landscape screen that lists categories in a vertical column beside a content grid, and loads
 * grid pages with a CategoryLoadTask built from the current page number, category id and offset.
 * onCreate wires the views and layout managers, then posts a deferred action that runs after
 * onCreate returns. The callbacks, listeners and runnables are each given this activity and work
 * on its public fields. selectCategory records the choice, cancels any running load, empties the
 * items list and sets isLoading before it posts the selection runnable. updateEmptyState shows
 * either the grid or an inflated placeholder, depending on whether items is empty.
 */
package lantevik.welmetro.activity;

import app.base.BaseActivity;

import app.iptv.CategoryLoadTask;

import app.ui.AppUtils;

import runner.DelayedCategorySelect;

import app.dialog.LoadingDialog;

import model.CategoryItem;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callback.ActivityCallback;
import app.callback.CategoryLoadCallback;
import app.callback.DeferredAction;
import app.callback.FilterClickListener;
import app.callback.GridScrollListener;

import lantevik.welmetro.R;

import recycler.RecyclerHelper;

import app.adapter.CategoryAdapter;
import adapters.ContentAdapter;

public class FilterActivity extends BaseActivity {

    public LoadingDialog loadingDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView itemRecycler, categoryRecycler;
    /**
     * A raw list: selectCategory clears it and updateEmptyState tests it. Nothing in this class
     * adds to it or assigns the two adapters, so both adapters start as null.
     */
    public ArrayList items;
    public ArrayList<CategoryItem> categories;
    public ContentAdapter contentAdapter;
    public CategoryAdapter categoryAdapter;
    public CategoryLoadTask loadTask;
    /**
     * Both start at 1, while offset starts at 0 and categoryId at "0".
     */
    public int selectedIndex = 1, pageNumber = 1;
    /**
     * Boxed Boolean flags. In this class only selectCategory writes one of them, setting isLoading
     * to true.
     */
    public Boolean isRefreshing = false, isLoading = false, isLoaded = false;
    public String categoryId = "0";
    public int offset = 0;
    /**
     * Built when the activity is constructed, with kind 1. The playlist screen passes 2.
     */
    public final ActivityCallback activityCallback = new ActivityCallback(FilterActivity.this, 1);

    @Override
    public final int getLayoutResource() {
        return R.layout._temp_main;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(FilterActivity.this);
        AppUtils.setupScreen(FilterActivity.this);
        AppUtils.setupSystemBars(FilterActivity.this);

        View fl_main = findViewById(R.id.fl_main);
        fl_main.setBackgroundResource(AppUtils.getBackgroundResource(FilterActivity.this));

        View refresh = findViewById(R.id.refresh);
        // The listener is attached before the TV-box check, so a hidden refresh view still carries
        // it.
        refresh.setOnClickListener(new FilterClickListener(FilterActivity.this, 0));
        if (AppUtils.isTvBox(FilterActivity.this)){
            refresh.setVisibility(View.GONE);
        }


        loadingDialog = new LoadingDialog(FilterActivity.this);

        items = new ArrayList<>();
        categories = new ArrayList<>();

        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.categories));


        progressBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.empty_container);

        itemRecycler = findViewById(R.id.recyclerViewMovies);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FilterActivity.this,GridLayoutManager.VERTICAL);
        // The grid has 6 columns on a TV box and 5 elsewhere.
        gridLayoutManager.setSpanCount(AppUtils.isTvBox(FilterActivity.this)?6:5);
        itemRecycler.setLayoutManager(gridLayoutManager);
        RecyclerHelper.configure(itemRecycler);
        itemRecycler.setHasFixedSize(true);
        // The scroll listener gets the grid's own layout manager and mode 0. The playlist screen
        // passes mode 1.
        itemRecycler.addOnScrollListener(new GridScrollListener(FilterActivity.this,gridLayoutManager,0));

        categoryRecycler = findViewById(R.id.recyclerViewCategory);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(FilterActivity.this,RecyclerView.VERTICAL,false);
        categoryRecycler.setLayoutManager(verticalLayoutManager);
        RecyclerHelper.configure(categoryRecycler);
        categoryRecycler.setHasFixedSize(true);

        View btn_favourite = findViewById(R.id.btn_favourite);
        btn_favourite.setOnClickListener(new FilterClickListener(FilterActivity.this, 1));

        // A zero delay still queues the runnable on the main looper, so it runs only after
        // onCreate has set up every view below.
        new Handler().postDelayed(new DeferredAction(FilterActivity.this, 0), 0);

        View recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        // INVISIBLE hides the menu but keeps its layout space, unlike GONE.
        recyclerViewMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call builds a fresh task from the current pageNumber, categoryId and offset, so callers
     * must set those first. The task is kept in loadTask so that selectCategory and onDestroy can
     * cancel it.
     */
    public final void loadItems() {
        loadTask = new CategoryLoadTask(FilterActivity.this, pageNumber, categoryId, offset, new CategoryLoadCallback(FilterActivity.this, 1));
        loadTask.execute();
    }

    public final void selectCategory(int position) {
        // Out-of-range positions are dropped without any feedback. For example, position 5 with 5
        // categories does nothing.
        if (position >= 0 && position < categories.size()) {
            selectedIndex = position;

            // Set the new category ID
            categoryId = categories.get(position).id;
            // categoryAdapter is not null-checked, so it must be assigned before this method runs.
            categoryAdapter.select(position);

            if (loadTask != null) {
                // Cancels the old category's load so its results cannot arrive after the switch.
                loadTask.cancel(true);
            }

            // Clear existing data
            if (!items.isEmpty()) {
                items.clear();
            }
            if (contentAdapter != null) {
                // The adapter is told of the clear so the grid stops binding rows that no longer
                // exist.
                contentAdapter.notifyDataSetChanged();
            }
            // isLoading is already true while the posted runnable waits in the queue.
            isLoading = true;

            new Handler().postDelayed(new DelayedCategorySelect(position, 1, FilterActivity.this), 0);
        }
    }


    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            itemRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            itemRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls from stacking one placeholder on another.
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
        // The dialog is closed only if it is still showing. A running load is cancelled before the
        // base class tears down the activity.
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
        // Only key-down events are handled. Key-up events fall through to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                // Returning true consumes the Home key after AppUtils.openHome runs.
                AppUtils.openHome(FilterActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
