package lantevik.welmetro.activity.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callback.TaskRunner;
import app.dialog.LoadingDialog;
import app.tasks.ActivityDismissTask;
import app.tasks.LocalStorageClickListener;
import app.ui.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerLocalActivity;

/**
 * Home of the "local" login type: the MP4 and AVI videos of the device (listed by TaskRunner mode
 * 7), a button that opens the system video picker (LocalStorageClickListener mode 0, request 12)
 * and one that goes back to the player choice (mode 1). A picked or tapped video plays in
 * PlayerLocalActivity.
 */
public class LocalStorageActivity extends BaseActivity {

    /** Request code of the storage permission asked for the list. */
    static final int REQUEST_LIST = 1;
    /** Request code of the storage permission asked for the picker (LocalStorageClickListener). */
    static final int REQUEST_PICK = 2;
    /** Request code of the video picker, as LocalStorageClickListener starts it. */
    static final int PICK_VIDEO = 12;

    public ArrayList videos = new ArrayList<>();
    public RecyclerView recyclerView;
    public LoadingDialog progressDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutResource() {
        return R.layout.home_local;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.home_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new LoadingDialog(this);
        recyclerView = findViewById(R.id.hs_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.hs_pick_video).setOnClickListener(new LocalStorageClickListener(this, 0));
        findViewById(R.id.hs_change_player).setOnClickListener(new LocalStorageClickListener(this, 1));
        loadVideos();
    }

    /** Lists the device's videos once reading them is allowed; without the permission the list stays empty. */
    void loadVideos() {
        if (Boolean.TRUE.equals(checkPermission(REQUEST_LIST))) {
            videos.clear();
            new TaskRunner(this, 7).execute();
        } else {
            updateListVisibility();
        }
    }

    /**
     * True when the app may read the device's videos. Otherwise asks for the permission (the
     * answer arrives in onRequestPermissionsResult with this request code) and returns false.
     */
    public Boolean checkPermission(int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == REQUEST_LIST) {
            loadVideos();
        } else if (requestCode == REQUEST_PICK) {
            new LocalStorageClickListener(this, 0).onClick(findViewById(R.id.hs_pick_video));
        }
    }

    /** A video picked in the system picker plays at once. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String title = uri.getLastPathSegment();
        Intent intent = new Intent(this, PlayerLocalActivity.class);
        intent.putExtra("channel_title", title == null ? uri.toString() : title);
        intent.putExtra("channel_url", uri.toString());
        startActivity(intent);
    }

    /** Shows the list when it has videos, otherwise the empty text. */
    public void updateListVisibility() {
        boolean empty = videos.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.hs_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Back asks whether to leave the app (ActivityDismissTask mode 0). */
    @Override
    public void onBackPressed() {
        mainHandler.post(new ActivityDismissTask(this, 0));
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
