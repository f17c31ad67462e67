/*
 * Runs a text search for one kind of content and shows the results in a six-column grid or an
 * empty-state panel. onCreate binds the views, locks landscape and attaches
 * SearchEditorActionListener to the input field. search() reads the current input text and starts
 * SearchTask or AsyncRequestTask according to pageType, handing each a SearchCallback.
 * showEmptyState switches between the grid and the panel. pageType comes from the "page" intent
 * extra, so onCreate must run before search().
 */
package lantevik.welmetro.activity;

import app.iptv.AsyncRequestTask;
import iptv.SearchTask;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

import recycler.RecyclerHelper;

import callback.ActivityClickListener;
import app.callback.SearchCallback;
import callback.SearchEditorActionListener;

public class SearchActivity extends BaseActivity {

    public EditText searchInput;
    /**
     * Holds the "page" extra that search() switches on; a null value makes that switch throw
     * NullPointerException, and a value outside the five cases starts no task.
     */
    public String pageType;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView resultsList;

    @Override
    public final int getLayoutResource() {
        return R.layout.a_search;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(this);

        AppUtils.setupDisplay(this);

        AppUtils.setupTheme(this);

        findViewById(R.id.container).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.btn_back).setOnClickListener(new ActivityClickListener(this,0));

        // On a TV device the on-screen back button is hidden, and the remote's back key still
        // reaches onKeyDown, which calls onBackPressed.
        if (AppUtils.isTvDevice(SearchActivity.this)){
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        pageType = getIntent().getStringExtra("page");

        progressBar     = findViewById(R.id.pb_frag_cat);
        emptyContainer  = findViewById(R.id.empty);
        resultsList     = findViewById(R.id.rv_live);
        // The manager is built with one span and then widened, so the grid has six columns on
        // every device, unlike the five-or-six choice in SeriesActivity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setSpanCount(6);
        resultsList.setLayoutManager(gridLayoutManager);
        RecyclerHelper.configure(resultsList);
        resultsList.setHasFixedSize(true);
        searchInput = findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this,8));

        if (AppUtils.isTvDevice(SearchActivity.this)){
            searchInput.requestFocus();
        }

        findViewById(R.id.iv_cancel).setOnClickListener(new ActivityClickListener(this,1));
    }

    /**
     * The cases pair up. "Live" and "LivePlaylist" differ only in the Boolean given to SearchTask,
     * and so do "Movie" and "MoviePlaylist", which also pass byte 0 to reach a different
     * SearchTask constructor. Only "Series" goes through AsyncRequestTask. The raw input text is
     * sent, so an empty field is still searched.
     */
    public final void search() {
        switch (pageType){
            case "Live":
                new SearchTask(this, Boolean.FALSE, searchInput.getText().toString(),new SearchCallback(this,2)).execute();
                break;
            case "Movie":
                new SearchTask(this, Boolean.FALSE, searchInput.getText().toString(),new SearchCallback(this,1), (byte) 0).execute();
                break;
            case "Series":
                new AsyncRequestTask(this, searchInput.getText().toString(),new SearchCallback(this,0)).execute();
                break;
            case "MoviePlaylist":
                new SearchTask(this, Boolean.TRUE, searchInput.getText().toString(),new SearchCallback(this,1), (byte) 0).execute();
                break;
            case "LivePlaylist":
                new SearchTask(this, Boolean.TRUE, searchInput.getText().toString(),new SearchCallback(this,2)).execute();
                break;
        }
    }

    public final void showEmptyState(Boolean isEmpty) {
        // Boolean.FALSE.equals treats null as not-false, so showEmptyState(null) shows the empty
        // panel.
        if (Boolean.FALSE.equals(isEmpty)) {
            resultsList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            resultsList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // The container is emptied first so repeated calls leave one empty view instead of
            // stacking copies.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View emptyView = inflater.inflate(R.layout.inc_empty, null);
            // Only the subtitle of the inflated empty view stays visible here, and its title is
            // hidden.
            emptyView.findViewById(R.id.tv_empty_title).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled. Returning true for back and home consumes the key, and
        // every other key or action goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onBackPressed();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openHomeScreen(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
