package lantevik.welmetro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.PosterAdapter;
import app.adapter.CategoryAdapter;
import app.base.BaseActivity;
import app.callback.GridScrollListener;
import app.callback.PlaylistMovieCallback;
import app.callback.PlaylistMovieClickListener;
import app.dialog.LoadingDialog;
import app.iptv.FetchTask;
import app.iptv.PlaylistLoadTask;
import lantevik.welmetro.R;
import model.CategoryItem;

/**
 * The movie entries of the imported playlist: their groups (FetchTask kind 5) beside the paged
 * poster grid of the chosen group (PlaylistLoadTask; the next page as the grid's end shows), the
 * group choice and search buttons; a movie plays its URL (PlaylistMovieCallback).
 */
public class PlaylistMovieActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public final ArrayList categories = new ArrayList();
    public final ArrayList items = new ArrayList();
    public CategoryAdapter categoryAdapter;
    public PosterAdapter adapter;
    public RecyclerView rvCategory, rv;
    public View loadingView, emptyView;
    public String categoryName = "";
    public int page = 1;
    /** Set while a later page (not the first of a group) is asked for. */
    public Boolean isPending = false;
    public Boolean isOver = false, isLoading = false;
    private PlaylistLoadTask loadTask;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_playlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlaylistLiveTvActivity.prepare(this, R.string.movies, new PlaylistMovieClickListener(this, 0),
                new PlaylistMovieClickListener(this, 1), new PlaylistMovieClickListener(this, 2));
        findViewById(R.id.ed_search).setVisibility(View.GONE);
        progressDialog = new LoadingDialog(this);
        loadingView = findViewById(R.id.screens_progress);
        emptyView = findViewById(R.id.screens_empty);
        rvCategory = findViewById(R.id.screens_categories);
        rv = findViewById(R.id.screens_list);
        rv.addOnScrollListener(new GridScrollListener(this, (LinearLayoutManager) rv.getLayoutManager(), 5));
        new FetchTask(this, 5, new PlaylistMovieCallback(this, 1)).execute();
    }

    /** Loads the next page of the chosen group, unless one is loading or the last was empty. */
    public void loadMovies() {
        if (Boolean.TRUE.equals(isOver) || Boolean.TRUE.equals(isLoading)) {
            return;
        }
        isLoading = true;
        loadTask = new PlaylistLoadTask(this, page, categoryName, true, new PlaylistMovieCallback(this, 0));
        loadTask.execute();
    }

    /** Shows the group at position from its first page. */
    public void selectCategory(int position) {
        if (position < 0 || position >= categories.size()) {
            return;
        }
        categoryName = ((CategoryItem) categories.get(position)).name;
        categoryAdapter.select(position);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        items.clear();
        if (adapter != null) {
            adapter.refresh();
        }
        isOver = isPending = isLoading = false;
        page = 1;
        new Handler().post(this::loadMovies);
    }

    /** The grid, or the empty text when no movie is listed. */
    public void setEmpty() {
        loadingView.setVisibility(View.GONE);
        rv.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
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
