/*
 * EPG, first style: the channel list comes from the cached live catalogue, filtered by cat_id, and
 * is built once in onCreate. Choosing a row passes its index to a MultiCallback (kind 12).
 * updateList reads selectedIndex, so the index is set before it runs. It either starts that
 * channel in the embedded player and requests its short guide, or, on a repeat choice, hands over
 * to the full-screen player. The guide reply is rendered by setEpgList. The embedded player
 * follows the activity: paused in onPause, resumed in onResume, released in onDestroy.
 */
package lantevik.welmetro.activity.epg;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.EpgAdapter;
import app.adapter.Section;
import app.base.BaseActivity;
import app.callback.MultiCallback;
import app.decoder.CallbackDispatcher;
import app.epg.CategoryClickListener;
import app.iptv.AsyncRequestTask;
import app.iptv.CatalogueReader;
import app.item.ChannelItem;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.ui.AppUtils;
import engine.SimplePlayer;
import handlers.ResultCallback;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerSupport;
import welmetro.ui.StreamListAdapter;

/**
 * EPG, first style: the channels of the category in extras cat_id / cat_name; the chosen one
 * plays in the screen with its coming programmes (get_short_epg, CallbackDispatcher kind 12),
 * and choosing it again or the full-screen button plays it in the live player.
 */
public class EPGOneActivity extends BaseActivity {

    /**
     * Filled once in onCreate from the cached catalogue; indices into it are the ones the row
     * callback reports.
     */
    public final ArrayList<ChannelItem> channels = new ArrayList<>();
    public StreamListAdapter epgAdapter;
    /**
     * -1 until a channel is chosen.
     */
    public int selectedIndex = -1;
    public View progressBar;
    public RecyclerView epgList;
    public AccountSettings settings;
    private SimplePlayer player;
    /**
     * Starts at -1, like selectedIndex, so the first choice never equals it and always plays in
     * the embedded player.
     */
    private int playingIndex = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_epg_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        findViewById(R.id.screens_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.screens_back).setOnClickListener(v -> finish());
        findViewById(R.id.screens_full_screen).setOnClickListener(v -> playFullScreen());
        ((TextView) findViewById(R.id.screens_title)).setText(getIntent().getStringExtra("cat_name"));
        settings = new AccountSettings(this, 2);
        progressBar = findViewById(R.id.screens_progress);
        epgList = findViewById(R.id.screens_list);
        epgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        player = PlayerSupport.buildPlayer(this);
        ((PlayerView) findViewById(R.id.screens_player)).setPlayer(player);

        // Only channels of the intent's cat_id are kept; a missing extra is passed on as null.
        channels.addAll(CatalogueReader.parseChannels(CatalogueReader.read(this, "json_live"),
                getIntent().getStringExtra("cat_id"), false));
        RecyclerView list = findViewById(R.id.screens_channels);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MultiCallback callback = new MultiCallback(this, 12);
        CategoryClickListener listener = callback::onIndexChanged;
        epgAdapter = new StreamListAdapter(this, channels, listener);
        list.setAdapter(epgAdapter);
        // With no channels the empty text is shown at once; otherwise index 0 goes through the
        // same callback path as a tap, so the first channel is chosen on open.
        if (channels.isEmpty()) {
            setEpgList(this, null);
        } else {
            callback.onIndexChanged(0);
        }
    }

    /** Plays the chosen channel here and asks for its programmes; the playing one goes full screen. */
    public void updateList() {
        // A repeat choice goes full screen. For example, choosing channel 3 plays it here and sets
        // playingIndex to 3; choosing 3 again opens the live player instead.
        if (selectedIndex == playingIndex) {
            playFullScreen();
            return;
        }
        // Recorded before playback, so the next identical choice is recognised as a repeat.
        playingIndex = selectedIndex;
        ChannelItem channel = channels.get(selectedIndex);
        PlayerSupport.play(player, this, PlayerSupport.liveUrl(settings, channel.streamId), 0);
        // Requests the short guide for this stream with the account's credentials; the reply goes
        // to a CallbackDispatcher of kind 12.
        new AsyncRequestTask(this, new CallbackDispatcher(this, 12), ApiHelper.getEPG("get_short_epg", "stream_id",
                channel.streamId, settings.getUsername(), settings.getPassword())).execute();
    }

    /** Shows the programmes (null: none found). */
    public static void setEpgList(EPGOneActivity activity, ArrayList list) {
        // Always a single section named listings; a null list leaves it empty.
        Section section = new Section("listings");
        if (list != null) {
            section.listings.addAll(list);
        }
        ArrayList<Section> sections = new ArrayList<>();
        sections.add(section);
        // A new adapter is built on every call, using the account's adult setting.
        activity.epgList.setAdapter(new EpgAdapter(activity, activity.settings.isAdultAllowed(), sections));
        // Only null shows the empty text; a non-null but empty list hides it.
        activity.findViewById(R.id.screens_empty).setVisibility(list == null ? View.VISIBLE : View.GONE);
    }

    private void playFullScreen() {
        // Passes the whole channel list with the selected index to the live player.
        ResultCallback.playChannels(this, channels, selectedIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the embedded player whenever the screen returns to the foreground.
        player.setPaused(false);
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, so playback stops as the screen leaves the foreground.
        player.setPaused(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released once, here; it is not used after onDestroy.
        player.release();
        super.onDestroy();
    }
}
