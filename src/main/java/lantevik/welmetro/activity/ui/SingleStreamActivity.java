package lantevik.welmetro.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callback.TaskRunner;
import app.store.FavoritesStore;
import app.tasks.ActivityDismissTask;
import app.ui.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddSingleURLActivity;

/**
 * Home of the "single stream" login type: the streams the user saved (read from the database by
 * TaskRunner, tapped to play in PlayerSingleURLActivity) and a button that adds another one.
 */
public class SingleStreamActivity extends BaseActivity {

    public ArrayList streams = new ArrayList<>();
    public FavoritesStore dbHelper;
    public RecyclerView recyclerView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutResource() {
        return R.layout.home_single_stream;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.home_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        dbHelper = new FavoritesStore(this);
        recyclerView = findViewById(R.id.hs_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.hs_add_stream).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SingleStreamActivity.this, AddSingleURLActivity.class));
            }
        });
        updateListVisibility();
        // Any TaskRunner mode above 7 reads the saved single streams into streams.
        new TaskRunner(this, 8).execute();
    }

    /** Shows the list when streams are saved, otherwise the empty text. */
    public void updateListVisibility() {
        boolean empty = streams.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.hs_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Back asks whether to leave the app (ActivityDismissTask mode 2). */
    @Override
    public void onBackPressed() {
        mainHandler.post(new ActivityDismissTask(this, 2));
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
