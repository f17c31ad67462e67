/*
 * Shows categories in a two-column landscape grid, or an empty-state row when there are none.
 * onCreate sets up the window, helpers and RecyclerView, then runs TaskRunner.
 * updateListVisibility reads the shared categories list to choose between the grid and the empty
 * view. Back finishes the screen and Home opens the home screen.
 */
package lantevik.welmetro.activity;

import app.cache.CachedResponse;

import app.ui.IndexedClickListener;

import app.base.BaseActivity;

import app.ui.AppUtils;

import app.dialog.LoadingDialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerHelper;

import java.util.ArrayList;

import app.main.AccountSettings;
import app.main.ApiHelper;

import app.callback.TaskRunner;
import app.callback.CategoryEpgListener;
import app.callback.SearchTextWatcher;

import app.adapter.ItemAdapter;

import lantevik.welmetro.R;

public class CategoriesActivity extends BaseActivity {

    public RecyclerView categoriesList;
    /**
     * A raw ArrayList created empty in onCreate. updateListVisibility only checks whether it is
     * empty.
     */
    public ArrayList categories;
    public LoadingDialog loadingDialog;
    public ApiHelper apiHelper;
    public CachedResponse catalogueCache;
    public AccountSettings prefs;
    public ItemAdapter categoryAdapter;
    public FrameLayout emptyContainer;
    public final SearchTextWatcher itemClickListener = new SearchTextWatcher(this, 0);

    @Override
    public final int getLayoutResource() {
        return R.layout.ff_activity_category;
    }

    @Override
    public final void onDestroy() {
        // Cancels a loading dialog that is still showing so it does not outlive the activity's
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(
            int keyCode,
            KeyEvent event) {
        // A key-down Back finishes the screen and Home calls openHomeScreen, and both consume the
        // event. Other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.openHomeScreen(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupStatusBar(this);
        AppUtils.setupNavigationBar(this);
        findViewById(R.id.ll_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.imageView_back).setOnClickListener(new IndexedClickListener(this, 10));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageView_back).setVisibility(View.GONE);
        }
        loadingDialog = new LoadingDialog(this);
        catalogueCache = new CachedResponse(this);
        prefs = new AccountSettings(this, 2);
        apiHelper = new ApiHelper(this, 5, new CategoryEpgListener(this));
        categories = new ArrayList<>();
        emptyContainer = findViewById(R.id.fl_empty);
        categoriesList = findViewById(R.id.recyclerView_category);
        // Two-column grid, and setSpanCount is also given 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        categoriesList.setLayoutManager(layoutManager);
        RecyclerHelper.configure(categoriesList);
        // A fixed size lets RecyclerView skip re-measuring itself when items change.
        categoriesList.setHasFixedSize(true);
        // Started only after the list, the empty container and the grid are set up, so the work it
        // triggers can use them.
        new TaskRunner(this, 1).execute();
    }

    public final void updateListVisibility() {
        // With items, the grid shows and the empty container is hidden. On TV the grid takes focus
        // so the remote can move through it.
        if (!categories.isEmpty()) {
            categoriesList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                categoriesList.requestFocus();
            }
        } else {
            categoriesList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first so that repeated calls leave exactly one empty row.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, then added to the container with its exit icon hidden.
            View emptyView = inflater.inflate(R.layout.ff_row_empty, null);
            emptyView.findViewById(R.id.imageView_exit).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }
}
