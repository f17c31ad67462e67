/*
 * Browses series by category, with a vertical category list and a paged poster grid whose contents
 * SeriesLoadTask fetches. onCreate wires the views and posts SeriesDeferredTask step 0.
 * selectCategory cancels the running load, clears contentList, derives sortMode from the category
 * id and posts step 1. loadSeries starts a task from the current page, categoryId and sortMode.
 * loadTask, contentList and the selection fields are state these steps share and overwrite, and
 * onDestroy cancels whatever load and dialog are still live.
 */
package lantevik.welmetro.activity;

import app.loader.CachedResponse;

import iptv.SeriesLoadTask;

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

import java.util.ArrayList;

import app.main.ApiHelper;

import callback.ActivityAction;
import app.callback.SeriesActionListener;
import app.callback.SeriesDeferredTask;
import app.callback.SeriesLoadCallback;
import app.callback.SeriesToolbarListener;
import app.callback.GridScrollListener;

import app.adapter.CategoryAdapter;
import adapters.PosterAdapter;

import model.CategoryItem;

import lantevik.welmetro.R;

import recycler.RecyclerHelper;

/**
 * Series browser. items (the categories) fills the vertical category list (rv_category), and
 * contentList fills the paged grid (rv_live). Picking a category resets the grid and reloads it.
 */
public class SeriesActivity extends BaseActivity {

    /**
     * The sort value for any category id other than "01", "02" or "03".
     */
    public static final int DEFAULT_SORT    = 0;

    public RecyclerView gridRecyclerView;
    public RecyclerView listRecyclerView;

    public CategoryAdapter     categoryAdapter;
    public LoadingDialog       loadingDialog;
    public ApiHelper           apiHelper;
    public SeriesLoadTask      loadTask;
    public ArrayList contentList;
    public ArrayList items;
    public PosterAdapter       posterAdapter;
    public FrameLayout         emptyContainer;
    public ProgressBar         progressBar;

    /**
     * The flags are boxed Boolean objects starting at FALSE, and selectCategory sets loadingFlag
     * to TRUE before posting the reload.
     */
    public Boolean
            loadingFlag = Boolean.FALSE,
            nextPageFlag = Boolean.FALSE,
            finishedFlag = Boolean.FALSE;

    /**
     * sortMode is derived from the selected category's id in selectCategory. selectedIndex starts at
     * 1, not 0.
     */
    public int page = 1, sortMode = DEFAULT_SORT, selectedIndex = 1;

    /**
     * Starts as "0" and is replaced by the id of the category picked in selectCategory; loadSeries
     * sends it with each request.
     */
    public String categoryId = "0";

    public final ActivityAction seriesAction = new ActivityAction(this, 7);

    @Override
    public final int getLayoutResource() {
        return R.layout.a_series;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(this);

        AppUtils.setupDisplay(this);

        AppUtils.setupTheme(this);

        // set activity title
        TextView pageTitle = findViewById(R.id.tv_page_title);
        pageTitle.setText(getString(R.string.menu_series));

        findViewById(R.id.container).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btn_back).setOnClickListener(new SeriesToolbarListener(this,0));

        if (AppUtils.isTvDevice(SeriesActivity.this)){
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        progressBar     = findViewById(R.id.pb_frag_cat);
        emptyContainer  = findViewById(R.id.empty);
        gridRecyclerView = findViewById(R.id.rv_live);
        listRecyclerView = findViewById(R.id.rv_category);

        loadingDialog = new LoadingDialog(this);
        // ApiHelper gets SeriesActionListener with step 1, the same listener class that
        // CachedResponse receives with step 4.
        apiHelper = new ApiHelper(this, 5, new SeriesActionListener(this,1));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // A TV device gets six columns and any other device gets five.
        gridLayoutManager.setSpanCount(AppUtils.isTvDevice(SeriesActivity.this) ? 6 : 5);
        gridRecyclerView.setLayoutManager(gridLayoutManager);
        RecyclerHelper.configure(gridRecyclerView);
        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.addOnScrollListener(new GridScrollListener(this,gridLayoutManager,6));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerHelper.configure(listRecyclerView);
        listRecyclerView.setHasFixedSize(true);

        findViewById(R.id.btn_menu).setOnClickListener(new SeriesToolbarListener(this,1));

        findViewById(R.id.iv_cancel).setOnClickListener(new SeriesToolbarListener(this,2));

        // Both lists start empty, so selectCategory ignores every position until items holds that
        // index.
        contentList = new ArrayList<>();
        items = new ArrayList<>();

        // A Handler built without a Looper binds to the current thread's looper, here the main
        // thread. The zero delay runs step 0 only after onCreate has returned.
        new Handler().postDelayed(new SeriesDeferredTask(this, 0), 0);
    }

    public final void selectCategory(int position) {
        // An index outside items is ignored, and nothing changes.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            categoryId = ((CategoryItem) items.get(position)).id;
            categoryAdapter.select(position);
            // The earlier load is asked to stop before contentList is cleared and a new load is
            // posted, so a task for the previous categoryId does not run alongside the new one.
            if( loadTask != null){
                loadTask.cancel(true);
            }
            loadingFlag = Boolean.TRUE;
            if (!contentList.isEmpty()) {
                contentList.clear();
            }
            // The adapter is notified after the clear so the grid stops showing rows of the old
            // category; the null check covers the case where no poster adapter has been set yet.
            if( posterAdapter != null){
                posterAdapter.notifyDataSetChanged();
            }
            // The switch reads the same id stored in categoryId. For example, id "02" gives
            // sortMode 2, and any other id such as "0" gives DEFAULT_SORT. A null id would throw
            // NullPointerException here.
            switch (((CategoryItem) items.get(position)).id) {
                case "01":
                    sortMode = 1;
                    break;
                case "02":
                    sortMode = 2;
                    break;
                case "03":
                    sortMode = 3;
                    break;
                default:
                    sortMode = DEFAULT_SORT;
                    break;
            }

            // The reload is posted as step 1 instead of running inline, so it starts after the
            // current click or key event has finished.
            new Handler().postDelayed(new SeriesDeferredTask(this,1), 0);
        }
    }

    public final void loadSeries() {
        // The task is kept in loadTask so that selectCategory and onDestroy can cancel it later.
        this.loadTask = new SeriesLoadTask(this, this.page, this.categoryId, this.sortMode,new SeriesLoadCallback(this,1));
        this.loadTask.execute();
    }

    public final void openSelectedCategory() {
        // selectedIndex must be a valid index into items. With the starting value of 1, this
        // needs at least two items unless selectCategory has run. A locked category asks for the
        // parental password first (CachedResponse); otherwise the next step is posted.
        if( AppUtils.isLocked(((CategoryItem) items.get(this.selectedIndex)).lockCode) ){
            new CachedResponse(this, this.selectedIndex, new SeriesActionListener(this,4));
        } else {
            new Handler().postDelayed(new SeriesDeferredTask(this,2), 0);
        }
    }

    public final void updateEmptyView() {
        // Picks the grid or the empty panel by whether contentList holds any item; unlike
        // SearchActivity, the empty view keeps its title visible.
        if (!this.contentList.isEmpty()) {
            this.gridRecyclerView.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
        } else {
            this.gridRecyclerView.setVisibility(View.GONE);
            this.emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a single empty view in the container across repeated calls.
            this.emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View emptyView = inflater.inflate(R.layout.inc_empty, null);
            this.emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled before the superclass runs.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike SearchActivity, back finishes the activity directly instead of going through
        // onBackPressed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openHomeScreen(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
