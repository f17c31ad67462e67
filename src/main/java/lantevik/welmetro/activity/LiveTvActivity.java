/*
 * Live TV category browser: categories fill one RecyclerView and the streams of the chosen
 * category fill a paged grid. onCreate wires the views, an ApiHelper with a ResultCallback, and
 * the click and scroll handlers, then posts DelayedAction step 1. selectItem resets the grid and
 * sets categoryType from the item id before posting step 0. loadStreams runs a CategoryLoadTask
 * for the current page, categoryId and categoryType. State such as page, isLoading and contentList
 * is public and shared with the handler objects, each of which receives this activity.
 */
package lantevik.welmetro.activity;

import app.loader.CachedResponse;

import app.base.BaseActivity;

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

import app.iptv.CategoryLoadTask;

import model.CategoryItem;

import java.util.ArrayList;

import lantevik.welmetro.R;

import app.main.ApiHelper;

import handlers.ClickHandler;
import handlers.DelayedAction;
import app.callback.GridScrollListener;
import handlers.LoadCallback;
import handlers.ResultCallback;
import app.callback.SearchTextWatcher;

import app.adapter.CategoryAdapter;
import adapters.ContentAdapter;

public class LiveTvActivity extends BaseActivity {

    public ApiHelper apiHelper;
    public CategoryAdapter categoryAdapter;
    /**
     * A raw list, so each category entry is cast to CategoryItem where it is read.
     */
    public ArrayList items;
    public ArrayList contentList;
    public ContentAdapter contentAdapter;
    public CategoryLoadTask loadTask;
    public ProgressBar progressBar;
    public Boolean isLoading = false;
    public Boolean isPending = false;
    public LoadingDialog loadingDialog;
    public Boolean isEmpty = false;
    /**
     * The page number passed to each CategoryLoadTask; it starts at 1.
     */
    public int page = 1;
    public String categoryId = "0";
    public int categoryType = 0;
    public FrameLayout emptyContainer;
    public RecyclerView gridRecyclerView, listRecyclerView;
    /**
     * Starts at 1 rather than 0, so openSelectedItem called before any selection reads the second
     * category and needs at least two items.
     */
    public int selectedIndex = 1;
    public final SearchTextWatcher eventHandler = new SearchTextWatcher(this, 3);

    @Override
    public final int getLayoutResource() { return R.layout.activity_category; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.prepareWindow(LiveTvActivity.this);
        AppUtils.prepareSystemBars(LiveTvActivity.this);
        AppUtils.prepareScreen(LiveTvActivity.this);

        TextView title = findViewById(R.id.tv_category_title);
        title.setText(getString(R.string.live_streams));

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.img_back).setOnClickListener(new ClickHandler(LiveTvActivity.this, 0));
        if(AppUtils.isTvDevice(this)) findViewById(R.id.img_back).setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_category);
        emptyContainer = findViewById(R.id.empty_container);
        gridRecyclerView = findViewById(R.id.recyclerView_category);
        listRecyclerView = findViewById(R.id.recyclerView_Category);

        loadingDialog = new LoadingDialog(LiveTvActivity.this);

        apiHelper = new ApiHelper(LiveTvActivity.this, 5,
                new ResultCallback(LiveTvActivity.this, 1));

        // TV devices get 6 grid columns and others 5; the manager is created with span 1 and
        // widened here.
        int columnCount = AppUtils.isTvDevice(this) ? 6 : 5;

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanCount(columnCount);

        gridRecyclerView.setLayoutManager(manager);
        RecyclerHelper.configure(gridRecyclerView);
        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.addOnScrollListener(new GridScrollListener(this, manager, 2));
        
        LinearLayoutManager managers = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        listRecyclerView.setLayoutManager(managers);
        RecyclerHelper.configure(listRecyclerView);
        listRecyclerView.setHasFixedSize(true);

        findViewById(R.id.btn_search).setOnClickListener(new ClickHandler(LiveTvActivity.this, 1));
        findViewById(R.id.btn_sort).setOnClickListener(new ClickHandler(LiveTvActivity.this, 2));

        contentList = new ArrayList<>();
        items = new ArrayList<>();

        // Zero delay still defers DelayedAction step 1 until after onCreate returns.
        new Handler().postDelayed(new DelayedAction(LiveTvActivity.this, 1), 0);
    }

    /**
     * Each call replaces loadTask, so selectItem and onDestroy can cancel only the most recent
     * load.
     */
    public final void loadStreams() {
        loadTask = new CategoryLoadTask(LiveTvActivity.this, page, categoryId, categoryType, new LoadCallback(LiveTvActivity.this, 1));
        loadTask.execute();
    }

    public final void openSelectedItem() {
        // Locked categories go through CachedResponse with ResultCallback code 4; unlocked ones
        // post DelayedAction step 2.
        if(AppUtils.isLocked(((CategoryItem) items.get(selectedIndex)).lockCode)){
            new CachedResponse(LiveTvActivity.this, selectedIndex, new ResultCallback(LiveTvActivity.this, 4));
        } else {
            new Handler().postDelayed(new DelayedAction(LiveTvActivity.this, 2), 0);
        }
    }

    public final void selectItem(final int position) {
        // Out-of-range positions are ignored, which includes every call while items is empty.
        if (position < 0 || position >= items.size()) return;

        selectedIndex = position;

        categoryId = ((CategoryItem) items.get(position)).id;

        categoryAdapter.select(position);

        // The previous load is cancelled before the list is cleared and the adapter refreshed, so
        // the grid starts empty for the new category.
        if(loadTask!=null) loadTask.cancel(true);

        isLoading = true;
        if (!contentList.isEmpty()) contentList.clear();
        if(contentAdapter != null) contentAdapter.refresh();

        // Ids 01, 02 and 03 give types 1 to 3; any other id, for example 17, gives type 0.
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

        new Handler().postDelayed(new DelayedAction(LiveTvActivity.this, 0), 0);
    }

    /**
     * An empty list hides the grid and inflates a fresh empty-text view; removeAllViews first
     * keeps repeated calls from stacking copies.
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
        // The dialog is closed and any running load is cancelled before the activity is destroyed.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
        if(loadTask!=null) loadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and Home calls AppUtils.openHome; both report the key as
        // handled, and other keys get default handling.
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
