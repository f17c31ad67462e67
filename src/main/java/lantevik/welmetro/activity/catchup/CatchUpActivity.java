/*
 * Catch-up, first step: a two-column grid of categories filled in the background by TaskRunner
 * mode 3, which runs only after the dialog, cache and list are assigned. The static prepare and
 * showList helpers are also used by CatchUpLiveActivity, which shares the same layout. prepare
 * sets the background, the back button and a hidden empty-text panel. showList then switches
 * between that panel and the list.
 */
package lantevik.welmetro.activity.catchup;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ItemAdapter;
import app.base.BaseActivity;
import app.cache.CachedResponse;
import app.callback.SearchTextWatcher;
import app.callback.TaskRunner;
import app.dialog.LoadingDialog;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * Catch-up, first step: the live categories that hold channels with an archive (TaskRunner mode
 * 3), with a search field; a category opens its channels (catchup.CatchUpClickListener).
 */
public class CatchUpActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public CachedResponse dbHelper;
    /**
     * Raw list; only its emptiness drives updateListVisibility.
     */
    public final ArrayList categories = new ArrayList();
    public ItemAdapter categoryAdapter;
    public RecyclerView recyclerView;
    /**
     * A field initializer, so the watcher receives this activity before onCreate has assigned any
     * view.
     */
    public final SearchTextWatcher searchWatcher = new SearchTextWatcher(this, 10);

    @Override
    public int getLayoutResource() {
        return R.layout.ff_activity_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        prepare(this);
        progressDialog = new LoadingDialog(this);
        dbHelper = new CachedResponse(this);
        recyclerView = findViewById(R.id.recyclerView_category);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Started last, once progressDialog, dbHelper and recyclerView are all assigned.
        new TaskRunner(this, 3).execute();
    }

    /** The screen's background, its back button (hidden on TV) and the empty text of its list. */
    static void prepare(BaseActivity activity) {
        activity.findViewById(R.id.ll_bg).setBackgroundResource(AppUtils.getBackgroundResource(activity));
        View back = activity.findViewById(R.id.imageView_back);
        back.setOnClickListener(v -> activity.finish());
        back.setVisibility(AppUtils.isTvDevice(activity) ? View.GONE : View.VISIBLE);
        ViewGroup empty = activity.findViewById(R.id.fl_empty);
        // Inflates the empty text into fl_empty on each call, then keeps the panel hidden until
        // showList reports an empty list.
        LayoutInflater.from(activity).inflate(R.layout.custom_empty_text, empty);
        empty.setVisibility(View.GONE);
    }

    /** Shows the list, or the empty text when nothing is listed. */
    static void showList(BaseActivity activity, RecyclerView list, boolean empty) {
        // An empty list hides the list and shows fl_empty; a non-empty one does the reverse.
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.fl_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public void updateListVisibility() {
        showList(this, recyclerView, categories.isEmpty());
    }

    @Override
    protected void onDestroy() {
        // Dismissed so the dialog does not outlive the activity's window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
