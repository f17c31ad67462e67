/*
 * Movie category browser: categories fill one RecyclerView and the movie posters of the chosen
 * category fill a paged grid. onCreate wires the views, an ApiHelper with a MovieResultCallback,
 * and the click and scroll handlers, then posts MovieDelayedAction step 1. selectItem resets the
 * grid and sets categoryType from the item id before posting step 0. loadMovies runs a
 * MovieLoadTask for the current page, categoryId and categoryType. Public fields such as page,
 * isLoading and contentList are shared with the handler objects, each of which receives this
 * activity.
 */
package lantevik.welmetro.activity;

import app.loader.CachedResponse;

import loaders.MovieLoadTask;

import app.base.BaseActivity;

import model.CategoryItem;

import app.ui.AppUtils;

import app.dialog.LoadingDialog;

import android.annotation.SuppressLint;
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

import recycler.RecyclerHelper;

import java.util.ArrayList;

import lantevik.welmetro.R;

import app.main.ApiHelper;

import app.callback.GridScrollListener;
import handlers.MovieClickHandler;
import handlers.MovieDelayedAction;
import handlers.MovieLoadCallback;
import handlers.MovieResultCallback;
import app.callback.SearchTextWatcher;

import app.adapter.CategoryAdapter;
import adapters.PosterAdapter;

public class MovieActivity extends BaseActivity {

    public ApiHelper apiHelper;
    public CategoryAdapter categoryAdapter;
    /**
     * A raw list of category entries, cast to CategoryItem wherever a field is read.
     */
    public ArrayList items;
    public ArrayList contentList;
    public PosterAdapter posterAdapter;
    public MovieLoadTask loadTask;
    public ProgressBar progressBar;
    public Boolean isLoading = false;
    public Boolean isPending = false;
    public LoadingDialog loadingDialog;
    public Boolean isEmpty = false;
    /**
     * The page number handed to each MovieLoadTask; it starts at 1.
     */
    public int page = 1;
    public String categoryId = "0";
    public int categoryType = 0;
    public FrameLayout emptyContainer;
    public RecyclerView gridRecyclerView, listRecyclerView;
    /**
     * Defaults to 1, not 0, so openSelectedItem before any selection reads the second category and
     * needs items to hold at least two entries.
     */
    public int selectedIndex = 1;
    public final SearchTextWatcher eventHandler = new SearchTextWatcher(this, 4);

    @Override
    public final int getLayoutResource() { return R.layout.activity_category; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.prepareWindow(MovieActivity.this);
        AppUtils.prepareSystemBars(MovieActivity.this);
        AppUtils.prepareScreen(MovieActivity.this);

        TextView title = findViewById(R.id.tv_category_title);
        title.setText(getString(R.string.movies));

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.img_back).setOnClickListener(new MovieClickHandler(MovieActivity.this, 0));
        if(AppUtils.isTvDevice(this)) findViewById(R.id.img_back).setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_category);
        emptyContainer = findViewById(R.id.empty_container);
        gridRecyclerView = findViewById(R.id.recyclerView_category);
        listRecyclerView = findViewById(R.id.recyclerView_Category);

        loadingDialog = new LoadingDialog(MovieActivity.this);

        apiHelper = new ApiHelper(MovieActivity.this, 5,
                new MovieResultCallback(MovieActivity.this, 1));

        // Six poster columns on TV devices and five elsewhere; the span count replaces the 1 given
        // to the constructor.
        int columnCount = AppUtils.isTvDevice(this) ? 6 : 5;

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanCount(columnCount);

        gridRecyclerView.setLayoutManager(manager);
        RecyclerHelper.configure(gridRecyclerView);
        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.addOnScrollListener(new GridScrollListener(this, manager, 3));

        LinearLayoutManager managers = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        listRecyclerView.setLayoutManager(managers);
        RecyclerHelper.configure(listRecyclerView);
        listRecyclerView.setHasFixedSize(true);

        findViewById(R.id.btn_search).setOnClickListener(new MovieClickHandler(MovieActivity.this, 1));
        findViewById(R.id.btn_sort).setOnClickListener(new MovieClickHandler(MovieActivity.this, 2));

        contentList = new ArrayList<>();
        items = new ArrayList<>();

        // Posting with zero delay defers MovieDelayedAction step 1 until after onCreate returns.
        new Handler().postDelayed(new MovieDelayedAction(MovieActivity.this, 1), 0);
    }

    /**
     * Each call overwrites loadTask, so only the newest load can be cancelled by selectItem or
     * onDestroy.
     */
    public final void loadMovies() {
        loadTask = new MovieLoadTask(MovieActivity.this, page, categoryId, categoryType, new MovieLoadCallback(MovieActivity.this, 1));
        loadTask.execute();
    }

    public final void openSelectedItem() {
        // A locked category is routed through CachedResponse with MovieResultCallback code 4; an
        // unlocked one posts MovieDelayedAction step 2.
        if(AppUtils.isLocked(((CategoryItem) items.get(selectedIndex)).lockCode)){
            new CachedResponse(MovieActivity.this, selectedIndex, new MovieResultCallback(MovieActivity.this, 4));
        } else {
            new Handler().postDelayed(new MovieDelayedAction(MovieActivity.this, 2), 0);
        }
    }

    public final void selectItem(final int position) {
        // Positions outside the list are ignored, including any call while items is empty.
        if (position < 0 || position >= items.size()) return;

        selectedIndex = position;

        categoryId = ((CategoryItem) items.get(position)).id;

        categoryAdapter.select(position);

        // The old load is cancelled before contentList is cleared and the poster adapter
        // refreshed, so the grid starts empty for the new category.
        if(loadTask!=null) loadTask.cancel(true);

        isLoading = true;
        if (!contentList.isEmpty()) contentList.clear();
        if(posterAdapter != null) posterAdapter.refresh();

        // Ids 01, 02 and 03 map to types 1, 2 and 3; any other id, for example 42, maps to 0.
        switch (((CategoryItem) items.get(position)).id) {
            case "01":
                categoryType = 1;
                break;
            case "02":
                categoryType = 2;
                break;
            case "03":
                categoryType = 3;
                break;
            default:
                categoryType = 0;
                break;
        }

        new Handler().postDelayed(new MovieDelayedAction(MovieActivity.this, 0), 0);
    }

    /**
     * With no content, the grid is hidden and a new empty-text view is inflated; removeAllViews
     * runs first so repeated calls leave only one copy.
     */
    public final void updateEmptyState() {
        if (!contentList.isEmpty()) {
            gridRecyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            gridRecyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View emptyView = inflater.inflate(R.layout.custom_empty_text, null);
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is closed and any running load is cancelled before destruction.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
        if(loadTask!=null) loadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and Home calls AppUtils.openHome; both are consumed, and other
        // keys get default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.openHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
