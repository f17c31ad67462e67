/*
 * Live TV player. playChannel is the path that refreshes the info panel, favourite icon, overlays
 * and error panel, starts the stream, requests the on-air programme, and records the channel as
 * recent and as the saved state. Next and previous wrap AppState.position before calling it, and a
 * choice in the channel list sets the position before playSelectedChannel. The static fields
 * expose the player and its visibility and foreground state to the listener classes. A main-looper
 * handler runs the delayed info and typed-number tasks, and onDestroy cancels them before closing
 * the favourites store and dismissing the channel list.
 */
package lantevik.welmetro.activity.player;

import android.app.Dialog;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoder.CallbackDispatcher;
import app.iptv.AsyncRequestTask;
import app.item.ChannelItem;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.player.listener.LiveControlsClickListener;
import app.player.listener.LiveDelayedTask;
import app.player.listener.LiveResizeClickListener;
import app.player.listener.LiveControllerVisibilityListener;
import app.speedtest.TaskRunnable;
import app.state.AppState;
import app.store.FavoritesStore;
import app.ui.AppUtils;
import bridge.ListenerBridge;
import cache.CachedResponse;
import engine.SimplePlayer;
import lantevik.welmetro.R;
import selection.LiveChannelSelectListener;
import welmetro.ui.StreamListAdapter;

/**
 * Live TV player: plays AppState.liveStreams[AppState.position]; zapping, typed channel numbers,
 * the channel list, favourites (fav_live), the programme on air, resize, audio, sleep timer and
 * retry on error (the listeners of app.player.listener).
 */
public class PlayerLiveActivity extends PlayerScreen {

    /**
     * Static reference to this screen's player; cleared in onDestroy only while it still matches.
     */
    public static SimplePlayer exoPlayer;
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvBox;
    public static boolean isControllerVisible;
    public static boolean isControllerFullyVisible;
    /**
     * True from onResume to onPause.
     */
    public static boolean isForeground;

    public PlayerControlView controller;
    public View controlsLayout;
    public View errorLayout;
    public View playerLayout;
    public View loadingView;
    public View topOverlay;
    public View bottomOverlay;
    public View epgLayout;
    public TextView epgTitle;
    public TextView epgTime;
    public ImageView playPauseButton;
    public ImageView playPauseIcon;
    public ImageView favoriteButton;
    /**
     * Digits typed on the remote accumulate here; the typedNumber task runs 2 seconds after the
     * last one.
     */
    public final StringBuilder channelNumberInput = new StringBuilder();
    public ChannelPanel channelPanel;
    /** Holder of the channel list dialog. */
    public CachedResponse channelListHolder;
    public AccountSettings settings;
    public FavoritesStore favoritesStore;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A TaskRunnable of kind 6; this class does not post it.
     */
    public Runnable hideRunnable;

    private TextView channelName;
    private TextView channelNumber;
    private TextView infoName;
    /**
     * Posted 4 seconds after each channel start; typing a digit cancels it.
     */
    private final Runnable hideInfo = new LiveDelayedTask(this, 0);
    /**
     * Reposted 2 seconds after every digit, so it runs only once typing pauses.
     */
    private final Runnable typedNumber = new LiveDelayedTask(this, 1);

    @Override
    public int getLayoutResource() {
        return R.layout.players_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTvBox(this);
        settings = new AccountSettings(this, 2);
        favoritesStore = new FavoritesStore(this);
        hideRunnable = new TaskRunnable(this, 6);
        // The holder keeps the channel-list selector; ChannelPanel stores each new list dialog in
        // it, so dismiss() closes the current one.
        channelListHolder = new CachedResponse(this, new LiveChannelSelectListener(this));
        channelPanel = new ChannelPanel(this);

        playerLayout = findViewById(R.id.players_live_player_layout);
        loadingView = findViewById(R.id.players_live_loading);
        errorLayout = findViewById(R.id.players_live_error);
        controlsLayout = findViewById(R.id.players_live_info);
        channelNumber = findViewById(R.id.players_live_channel_number);
        infoName = findViewById(R.id.players_live_info_name);
        topOverlay = findViewById(R.id.players_live_top);
        bottomOverlay = findViewById(R.id.players_live_bottom);
        channelName = findViewById(R.id.players_live_channel_name);
        favoriteButton = findViewById(R.id.players_live_favourite);
        playPauseButton = findViewById(R.id.players_live_play_pause);
        playPauseIcon = findViewById(R.id.players_live_center_icon);
        epgLayout = findViewById(R.id.players_live_epg);
        epgTitle = findViewById(R.id.players_live_epg_title);
        epgTime = findViewById(R.id.players_live_epg_time);
        bindResize(R.id.players_live_resize, new LiveResizeClickListener(this, 0),
                new LiveResizeClickListener(this, 1), new LiveResizeClickListener(this, 2));
        findViewById(R.id.players_live_channels).setOnClickListener(new LiveControlsClickListener(this, 0));
        findViewById(R.id.players_live_list).setOnClickListener(new LiveControlsClickListener(this, 1));
        findViewById(R.id.players_live_retry).setOnClickListener(new LiveControlsClickListener(this, 2));
        playPauseButton.setOnClickListener(new LiveControlsClickListener(this, 3));
        favoriteButton.setOnClickListener(new LiveControlsClickListener(this, 4));
        findViewById(R.id.players_live_audio).setOnClickListener(new LiveControlsClickListener(this, 5));
        findViewById(R.id.players_live_multi_screen).setOnClickListener(new LiveControlsClickListener(this, 6));
        findViewById(R.id.players_live_next).setOnClickListener(new LiveControlsClickListener(this, 7));
        findViewById(R.id.players_live_previous).setOnClickListener(new LiveControlsClickListener(this, 8));
        findViewById(R.id.players_live_back).setOnClickListener(new LiveControlsClickListener(this, 9));
        findViewById(R.id.players_live_error_back).setOnClickListener(new LiveControlsClickListener(this, 9));
        bindTimer(R.id.players_live_timer, isTvBox, 1);
        // The controller is read from playerView on the next line, after startPlayer has run.
        exoPlayer = startPlayer(R.id.players_live_player_view, 2, new LiveControllerVisibilityListener(this));
        controller = playerView.getController();
        // With no channels the screen only shows a toast and finishes; playChannel never runs.
        if (AppState.liveStreams.isEmpty()) {
            Toast.makeText(this, R.string.players_no_channels, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        playChannel();
    }

    private ChannelItem current() {
        // Writes the clamped value back to AppState. With 10 channels, a stored 12 becomes 9.
        // Callers check that the list is not empty first, since get(0) on an empty list throws.
        AppState.position = Math.max(0, Math.min(AppState.position, AppState.liveStreams.size() - 1));
        return (ChannelItem) AppState.liveStreams.get(AppState.position);
    }

    /** Plays the channel at AppState.position: name, number, favourite icon, programme, stream. */
    public void playChannel() {
        if (AppState.liveStreams.isEmpty()) {
            return;
        }
        ChannelItem channel = current();
        channelName.setText(channel.name);
        infoName.setText(channel.name);
        // Shown 1-based: position 0 displays 1.
        channelNumber.setText(String.valueOf(AppState.position + 1));
        controlsLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideInfo);
        // Restarting the 4-second hide on each channel keeps fast zapping from hiding the panel
        // early.
        handler.postDelayed(hideInfo, 4000);
        // Boolean.TRUE.equals counts anything but true, null included, as not a favourite.
        favoriteButton.setImageResource(Boolean.TRUE.equals(favoritesStore.isFavorite("fav_live", channel.streamId))
                ? R.drawable.fav : R.drawable.fav_add);
        errorLayout.setVisibility(View.GONE);
        topOverlay.setVisibility(View.VISIBLE);
        bottomOverlay.setVisibility(View.VISIBLE);
        playPauseIcon.setVisibility(View.VISIBLE);
        // The inherited retry counter starts again at 1 for each newly chosen channel.
        retryCount = 1;
        startPlayback();
        loadEpg(channel);
        favoritesStore.addToRecent("recent_live", channel);
        // Saves the whole list and position after every channel start.
        AppUtils.saveState(this, AppState.liveStreams, AppState.position);
    }

    /** (Re)starts the current channel's stream. */
    public void startPlayback() {
        if (!AppState.liveStreams.isEmpty()) {
            setLoading(true);
            PlayerSupport.play(player, this, PlayerSupport.liveUrl(settings, current().streamId), 0);
        }
    }

    private void loadEpg(ChannelItem channel) {
        // A stream id that contains :// is a full URL rather than a catalogue id, so it has no
        // guide; without a network the guide is hidden too.
        if (channel.streamId.contains("://") || !AppUtils.isNetworkAvailable(this)) {
            epgLayout.setVisibility(View.GONE);
            return;
        }
        // Asks for the short guide with the account's credentials; the reply goes to a
        // CallbackDispatcher of kind 11.
        new AsyncRequestTask(this, new CallbackDispatcher(this, 11), ApiHelper.getEPG("get_short_epg", "stream_id",
                channel.streamId, settings.getUsername(), settings.getPassword())).execute();
    }

    /** A channel chosen in the channel list (AppState.position is set). */
    public void playSelectedChannel() {
        // The list dialog closes before the new channel starts.
        channelListHolder.dismiss();
        playChannel();
    }

    public void playNextChannel() {
        // Wraps forward: with 10 channels, position 9 becomes 0.
        AppState.position = (AppState.position + 1) % AppState.liveStreams.size();
        playChannel();
    }

    public void playPreviousChannel() {
        int size = AppState.liveStreams.size();
        // Adding size keeps the value non-negative before the modulo: with 10 channels, position 0
        // becomes 9.
        AppState.position = (AppState.position - 1 + size) % size;
        playChannel();
    }

    /** A typed channel number that matches no channel. */
    public void handleInvalidChannel(String message) {
        // Hides the info panel that showed the typed digits; a null message falls back to the
        // default invalid-channel text.
        controlsLayout.setVisibility(View.GONE);
        // Uses the given message when present, otherwise the default string.
        Toast.makeText(this, message != null ? message : getString(R.string.players_invalid_channel),
                Toast.LENGTH_SHORT).show();
    }

    /** A channel (re)starting: the loading view, no error panel. */
    public void setLoading(boolean loading) {
        // true shows the loader and hides the error panel; false hides only the loader and leaves
        // the error panel as it is.
        setBuffering(loading);
        if (loading) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void setBuffering(boolean buffering) {
        loadingView.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_0 to KEYCODE_9 are consecutive, so subtracting KEYCODE_0 gives the digit:
        // pressing 1 then 2 builds "12".
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            channelNumberInput.append(keyCode - KeyEvent.KEYCODE_0);
            channelNumber.setText(channelNumberInput);
            infoName.setText("");
            controlsLayout.setVisibility(View.VISIBLE);
            // Cancelling hideInfo keeps the panel up while digits are being typed.
            handler.removeCallbacks(hideInfo);
            handler.removeCallbacks(typedNumber);
            handler.postDelayed(typedNumber, 2000);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            playNextChannel();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            playPreviousChannel();
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Playback resumes whenever the screen comes back to the foreground.
        player.setPaused(false);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Delayed tasks are removed before the store closes, so none can run against a closed
        // store or a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        favoritesStore.close();
        channelListHolder.dismiss();
        // Clears the static reference only if it still points at this screen's player.
        if (exoPlayer == player) {
            exoPlayer = null;
        }
        super.onDestroy();
    }

    /** The channel list over the player; show() opens it on the playing channel. */
    public static final class ChannelPanel {
        private final PlayerLiveActivity activity;

        ChannelPanel(PlayerLiveActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds a new Dialog on every call and stores it in the holder, so playSelectedChannel
         * and onDestroy close whichever one is current.
         */
        public void show() {
            CachedResponse holder = activity.channelListHolder;
            Dialog dialog = new Dialog(activity);
            holder.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.players_channel_list);
            dialog.findViewById(R.id.players_channel_list_close).setOnClickListener(v -> dialog.dismiss());
            RecyclerView list = dialog.findViewById(R.id.players_channel_list);
            list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            // Row taps go through a ListenerBridge of kind 1 to the holder's listener; the adapter
            // is given AppState.liveStreams itself.
            StreamListAdapter adapter = new StreamListAdapter(activity, AppState.liveStreams, new ListenerBridge(holder, 1));
            list.setAdapter(adapter);
            // Scrolls to the playing channel and marks it as selected; notifyDataSetChanged
            // redraws the rows with that mark.
            list.scrollToPosition(AppState.position);
            adapter.selectedPosition = AppState.position;
            adapter.notifyDataSetChanged();
            dialog.show();
        }
    }
}
