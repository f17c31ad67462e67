/*
 * Shows the catalogue's radio stations in a landscape grid and plays a chosen one through a single
 * static player. onCreate builds the player before starting RadioLoadTask, so a station tapped
 * once the grid appears has a player ready. playRadio reads the station from AppState.liveStreams
 * at AppState.position, so the caller sets the position first, and it reveals the play/pause
 * button. onDestroy releases the player and sets the static field to null, so the play/pause
 * listener and playRadio only work between onCreate and onDestroy.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callback.DeferredAction;
import app.dialog.LoadingDialog;
import app.item.ChannelItem;
import app.main.AccountSettings;
import app.state.AppState;
import app.task.RadioLoadTask;
import app.ui.AppUtils;
import engine.SimplePlayer;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerSupport;

/**
 * Radio: the radio stations of the catalogue as a grid (RadioLoadTask); a tapped station plays
 * here (MultiActionClickListener mode 17, then playRadio) and the header names it; reload lists
 * the stations again (DeferredAction kind 8).
 */
public class RadioActivity extends BaseActivity {

    /**
     * Static and shared: assigned in onCreate, released and set to null in onDestroy, so it is
     * null outside that span.
     */
    public static SimplePlayer player;

    /**
     * Raw list filled by the load task; updateListVisibility looks only at whether it is empty.
     */
    public final ArrayList radioList = new ArrayList();
    public RecyclerView recyclerView;
    public LoadingDialog progressDialog;
    private TextView title;
    private View playPause;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_radio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        findViewById(R.id.screens_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.screens_back).setOnClickListener(v -> finish());
        // Posting to a Handler runs the DeferredAction on a later pass of the current looper
        // instead of inside the click callback.
        findViewById(R.id.screens_reload).setOnClickListener(v -> new Handler().post(new DeferredAction(this, 8)));
        title = findViewById(R.id.screens_title);
        playPause = findViewById(R.id.screens_play_pause);
        // Toggles playback: while play-when-ready is true this pauses, and while it is false it
        // resumes.
        playPause.setOnClickListener(v -> player.setPaused(player.getPlayWhenReady()));
        progressDialog = new LoadingDialog(this);
        recyclerView = findViewById(R.id.screens_list);
        // Eight columns on a TV box, six otherwise.
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppUtils.isTvBox(this) ? 8 : 6));
        player = PlayerSupport.buildPlayer(this);
        new RadioLoadTask(this).execute();
    }

    /** Plays the station at AppState.position of AppState.liveStreams. */
    public void playRadio() {
        // The cast assumes AppState.liveStreams holds ChannelItem objects; a position outside the
        // list throws here before the title or player change.
        ChannelItem station = (ChannelItem) AppState.liveStreams.get(AppState.position);
        title.setText(station.name);
        playPause.setVisibility(View.VISIBLE);
        // A live stream always starts at offset 0; the URL is built from the account settings and
        // the station's stream id.
        PlayerSupport.play(player, this, PlayerSupport.liveUrl(new AccountSettings(this, 2), station.streamId), 0);
    }

    /** The grid, or the empty text when there is no station. */
    public void updateListVisibility() {
        recyclerView.setVisibility(radioList.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.screens_empty).setVisibility(radioList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so it does not outlive the activity's window.
        progressDialog.dismiss();
        // Released before the static field is cleared, so no other code reaches a released player
        // through it.
        player.release();
        player = null;
        super.onDestroy();
    }
}
