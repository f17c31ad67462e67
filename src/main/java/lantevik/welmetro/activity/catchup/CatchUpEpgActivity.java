package lantevik.welmetro.activity.catchup;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialog.LoadingDialog;
import app.main.AccountSettings;
import app.task.EpgLoadTask;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * Catch-up, third step: the guide of the channel in extra stream_id (get_simple_data_table),
 * one tab per day (TaskRunner mode 4) and the programmes of the chosen day (EpgLoadTask kind 2);
 * a programme with an archive plays its timeshift URL (MultiActionClickListener mode 22).
 */
public class CatchUpEpgActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public AccountSettings settings;
    public String streamId;
    /** The whole guide of the channel. */
    public final ArrayList epgItems = new ArrayList();
    /** The day tabs (app.item.SeasonItem, id yyyy-MM-dd). */
    public final ArrayList dates = new ArrayList();
    /** The programmes of the chosen day, as listed. */
    public final ArrayList epgList = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_catchup_epg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        findViewById(R.id.screens_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        View back = findViewById(R.id.screens_back);
        back.setOnClickListener(v -> finish());
        back.setVisibility(AppUtils.isTvDevice(this) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.screens_title)).setText(getIntent().getStringExtra("stream_name"));
        progressDialog = new LoadingDialog(this);
        settings = new AccountSettings(this, 2);
        streamId = getIntent().getStringExtra("stream_id");
        recyclerView = findViewById(R.id.screens_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        new EpgLoadTask(this, 1, null).execute();
    }

    /** Shows the day's programmes, or the empty text when there are none. */
    public void updateListVisibility() {
        boolean empty = epgList.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.screens_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
