/*
 * Catch-up, second step: a grid of the archive channels in one category. It reuses
 * CatchUpActivity.prepare for the background, back button and empty panel, and
 * CatchUpActivity.showList for the empty switch. The category id is read from the intent before
 * TaskRunner mode 5 starts, so the runner sees it assigned. The search field uses its own watcher
 * kind, 11, where the category screen uses 10.
 */
package lantevik.welmetro.activity.catchup;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.ContentAdapter;
import app.base.BaseActivity;
import app.cache.CachedResponse;
import app.callback.SearchTextWatcher;
import app.callback.TaskRunner;
import app.dialog.LoadingDialog;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * Catch-up, second step: the channels with an archive of the category in extra cat_id
 * (TaskRunner mode 5), with a search field; a channel opens its guide by day
 * (catchup.CatchUpLiveClickListener).
 */
public class CatchUpLiveActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public CachedResponse dbHelper;
    public String categoryId;
    public final ArrayList streams = new ArrayList();
    public ContentAdapter streamAdapter;
    public RecyclerView recyclerView;
    /**
     * Created as a field initializer, before onCreate assigns categoryId or the list.
     */
    public final SearchTextWatcher searchWatcher = new SearchTextWatcher(this, 11);

    @Override
    public int getLayoutResource() {
        return R.layout.ff_activity_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        CatchUpActivity.prepare(this);
        progressDialog = new LoadingDialog(this);
        dbHelper = new CachedResponse(this);
        // Null if the extra is absent.
        categoryId = getIntent().getStringExtra("cat_id");
        recyclerView = findViewById(R.id.recyclerView_category);
        // Six columns on a TV device, five otherwise.
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppUtils.isTvDevice(this) ? 6 : 5));
        new TaskRunner(this, 5).execute();
    }

    public void updateListVisibility() {
        CatchUpActivity.showList(this, recyclerView, streams.isEmpty());
    }

    @Override
    protected void onDestroy() {
        // Dismissed so the dialog does not outlive the window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
