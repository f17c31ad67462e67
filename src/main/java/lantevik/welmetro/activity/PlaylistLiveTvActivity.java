package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.ContentAdapter;
import app.adapter.CategoryAdapter;
import app.base.BaseActivity;
import app.callback.GridScrollListener;
import app.callback.PlayClickHandler;
import app.callback.PlaylistLiveTvCallback;
import app.callback.PlaylistLiveTvClickListener;
import app.callback.PlaylistLiveTvLoader;
import app.callback.PlaylistLiveTvTask;
import app.callback.SearchTextWatcher;
import app.dialog.LoadingDialog;
import app.iptv.PlaylistLoadTask;
import app.ui.AppUtils;
import lantevik.welmetro.R;
import model.CategoryItem;

/**
 * The live entries of the imported playlist: its groups (FetchTask kind 4, PlaylistLiveTvLoader
 * 0) beside the paged grid of the chosen group (PlaylistLoadTask, loader 1; the next page as the
 * grid's end shows), a search field over the listed channels, the group choice and search
 * buttons; a channel plays in the live player (PlaylistLiveTvCallback).
 */
public class PlaylistLiveTvActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public final ArrayList arrayListCategory = new ArrayList();
    public final ArrayList arrayList = new ArrayList();
    public CategoryAdapter adapterCategory;
    public ContentAdapter adapter;
    public RecyclerView rvCategory, rv;
    public View loadingView, emptyView;
    public String categoryName = "";
    public int selectedPosition;
    public int page = 1;
    public Boolean isOver = false, isScroll = false, isLoading = false;
    public PlayClickHandler clickHandler;
    public final SearchTextWatcher searchWatcher = new SearchTextWatcher(this, 6);
    private PlaylistLoadTask loadTask;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_playlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare(this, R.string.live_streams, new PlaylistLiveTvClickListener(this, 0),
                new PlaylistLiveTvClickListener(this, 1), new PlaylistLiveTvClickListener(this, 2));
        progressDialog = new LoadingDialog(this);
        loadingView = findViewById(R.id.screens_progress);
        emptyView = findViewById(R.id.screens_empty);
        rvCategory = findViewById(R.id.screens_categories);
        rv = findViewById(R.id.screens_list);
        rv.addOnScrollListener(new GridScrollListener(this, (LinearLayoutManager) rv.getLayoutManager(), 4));
        clickHandler = new PlayClickHandler(this, new PlaylistLiveTvCallback(this, 0));
        new Handler().post(new PlaylistLiveTvTask(this, 1));
    }

    /**
     * The playlist screens' header (title, back, group choice and search buttons), their group
     * list and their grid (6 columns on TV, 5 elsewhere).
     */
    static void prepare(BaseActivity activity, int title, View.OnClickListener back, View.OnClickListener filter,
                        View.OnClickListener search) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.findViewById(R.id.screens_root).setBackgroundResource(AppUtils.getBackgroundResource(activity));
        ((TextView) activity.findViewById(R.id.screens_title)).setText(title);
        activity.findViewById(R.id.screens_back).setOnClickListener(back);
        activity.findViewById(R.id.screens_filter).setOnClickListener(filter);
        activity.findViewById(R.id.screens_search).setOnClickListener(search);
        RecyclerView groups = activity.findViewById(R.id.screens_categories);
        groups.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        RecyclerView grid = activity.findViewById(R.id.screens_list);
        grid.setLayoutManager(new GridLayoutManager(activity, AppUtils.isTvDevice(activity) ? 6 : 5));
    }

    /** Loads the next page of the chosen group, unless one is loading or the last was empty. */
    public void loadData() {
        if (Boolean.TRUE.equals(isOver) || Boolean.TRUE.equals(isLoading)) {
            return;
        }
        isLoading = true;
        loadTask = new PlaylistLoadTask(this, page, categoryName, new PlaylistLiveTvLoader(this, 1));
        loadTask.execute();
    }

    /** Shows the group at position from its first page. */
    public void selectCategory(int position) {
        if (position < 0 || position >= arrayListCategory.size()) {
            return;
        }
        ((EditText) findViewById(R.id.ed_search)).setText("");
        selectedPosition = position;
        categoryName = ((CategoryItem) arrayListCategory.get(position)).name;
        adapterCategory.select(position);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        arrayList.clear();
        refreshList();
        new Handler().post(new PlaylistLiveTvTask(this, 0));
    }

    /** Draws the listed channels again (after a search narrowed or restored them). */
    public void refreshList() {
        if (adapter != null) {
            adapter.refresh();
        }
        setEmpty();
    }

    /** The grid, or the empty text when no channel is listed. */
    public void setEmpty() {
        loadingView.setVisibility(View.GONE);
        rv.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
