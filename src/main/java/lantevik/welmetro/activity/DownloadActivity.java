/*
 * Lists the downloaded videos. onCreate sets up the screen and keeps the views and helpers in
 * public fields. Each onResume starts TaskRunner 2, which works on these fields and the public
 * downloads list, and updateListVisibility switches between the list and the empty text by the
 * list's content. The fields must be set in onCreate before onResume runs the task.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callback.TaskRunner;
import app.dialog.LoadingDialog;
import app.store.FavoritesStore;
import app.ui.AppUtils;

import lantevik.welmetro.R;

/**
 * The downloaded videos: the saved downloads whose file is in files/temp (TaskRunner 2), each
 * with its size; a tap plays it (PlayerDownloadActivity). The list is read again whenever the
 * screen shows, so a download that ended meanwhile appears.
 */
public class DownloadActivity extends BaseActivity {

    public FavoritesStore dbHelper;
    /**
     * The downloads shown; TaskRunner 2 fills it again each time the screen resumes.
     */
    public ArrayList downloads = new ArrayList<>();
    public RecyclerView recyclerView;
    public View emptyView;
    public LoadingDialog progressDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.tools_downloads;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        // On a TV the on-screen back button is hidden.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        dbHelper = new FavoritesStore(this);
        progressDialog = new LoadingDialog(this);
        emptyView = findViewById(R.id.tools_downloads_empty);
        recyclerView = findViewById(R.id.tools_downloads_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reruns on every resume, so a download that ended while the screen was away appears.
        new TaskRunner(this, 2).execute();
    }

    /** Shows the list when it has downloads, otherwise the empty text. */
    public void updateListVisibility() {
        // An empty list hides the RecyclerView and shows the empty text; a non-empty one does the
        // reverse.
        boolean empty = downloads.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed first, so it is not left attached to a destroyed
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A failing close is only logged, so super.onDestroy still runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
