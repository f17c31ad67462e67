/*
 * Runs up to four live players in a grid of cells. onCreate loads the channels (playlist entries
 * that aren't movies, or the live catalogue), applies the stored layout through selectScreen and,
 * when opened from the player, starts that channel on screen 0. A tap on a cell opens
 * chooseChannel, and its pick goes to play, which stops the cell, builds a new player, stores it
 * in that index's field and starts the live URL. The id arrays and the four per-screen fields stay
 * parallel by index 0 to 3, and player and setPlayer map an index to its field.
 */
package lantevik.welmetro.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callback.MultipleScreenCallback;
import app.decoder.CallbackDispatcher;
import app.iptv.CatalogueReader;
import app.item.ChannelItem;
import app.main.AccountSettings;
import app.main.AppDialogs;
import app.ui.AppUtils;
import engine.SimplePlayer;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerSupport;

/**
 * Multi-screen: up to four players side by side, each playing the live channel chosen for it (a
 * tap on a screen lists the channels). The layout ("screen_data": 1 to 4 screens, 5 four) is
 * chosen with the layout button (CallbackDispatcher kind 7). Opened from the live player (extras
 * is_player, stream_id) the first screen plays that channel. MultipleScreenCallback follows each
 * player.
 */
public class MultipleScreenActivity extends BaseActivity {

    /**
     * Static, so other classes can read it without an instance; true from onCreate until
     * onDestroy.
     */
    public static boolean isActive;

    /**
     * These six arrays are parallel by screen index 0 to 3; every per-screen lookup indexes them
     * with the same number.
     */
    private static final int[] CELLS = {R.id.screens_cell_one, R.id.screens_cell_two, R.id.screens_cell_three, R.id.screens_cell_four};
    private static final int[] PLAYERS = {R.id.screens_player_one, R.id.screens_player_two, R.id.screens_player_three, R.id.screens_player_four};
    private static final int[] BARS = {R.id.pb_one, R.id.pb_two, R.id.pb_three, R.id.pb_four};
    private static final int[] NAMES = {R.id.txt_load_one, R.id.txt_load_two, R.id.txt_load_three, R.id.txt_load_four};
    private static final int[] LOADINGS = {R.id.screens_loading_one, R.id.screens_loading_two, R.id.screens_loading_three, R.id.screens_loading_four};
    private static final int[] PLACEHOLDERS = {R.id.screens_add_one, R.id.screens_add_two, R.id.screens_add_three, R.id.screens_add_four};

    /**
     * Public copies of the views at indexes 0 to 3, set once in onCreate.
     */
    public View playerViewOne, playerViewTwo, playerViewThree, playerViewFour;
    public View loadingOne, loadingTwo, loadingThree, loadingFour;
    public View placeholderOne, placeholderTwo, placeholderThree, placeholderFour;
    /**
     * Null while a screen has no player; in this class only setPlayer writes them.
     */
    public ExoPlayer exoPlayerOne, exoPlayerTwo, exoPlayerThree, exoPlayerFour;
    public boolean isFirstLoad = true;

    private final ArrayList<ChannelItem> channels = new ArrayList<>();
    private AccountSettings settings;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_multi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isActive = true;
        findViewById(R.id.screens_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.screens_back).setOnClickListener(v -> finish());
        findViewById(R.id.screens_layout).setOnClickListener(v -> AppDialogs.show(this, new CallbackDispatcher(this, 7)));
        playerViewOne = findViewById(PLAYERS[0]);
        playerViewTwo = findViewById(PLAYERS[1]);
        playerViewThree = findViewById(PLAYERS[2]);
        playerViewFour = findViewById(PLAYERS[3]);
        loadingOne = findViewById(LOADINGS[0]);
        loadingTwo = findViewById(LOADINGS[1]);
        loadingThree = findViewById(LOADINGS[2]);
        loadingFour = findViewById(LOADINGS[3]);
        placeholderOne = findViewById(PLACEHOLDERS[0]);
        placeholderTwo = findViewById(PLACEHOLDERS[1]);
        placeholderThree = findViewById(PLACEHOLDERS[2]);
        placeholderFour = findViewById(PLACEHOLDERS[3]);
        for (int i = 0; i < CELLS.length; i++) {
            // A final copy of the index for the lambda. The player view is made unfocusable, so
            // focus stays on the cell, which holds the click listener.
            final int screen = i;
            findViewById(CELLS[i]).setOnClickListener(v -> chooseChannel(screen));
            findViewById(PLAYERS[i]).setFocusable(false);
        }

        settings = new AccountSettings(this, 2);
        // A playlist login takes every playlist entry whose streamType isn't "movie"; other logins
        // take the stored live catalogue.
        if ("playlist".equals(settings.getLoginType())) {
            for (ChannelItem entry : CatalogueReader.parsePlaylist(CatalogueReader.read(this, "json_playlist"))) {
                if (!"movie".equals(entry.streamType)) {
                    channels.add(entry);
                }
            }
        } else {
            channels.addAll(CatalogueReader.parseChannels(CatalogueReader.read(this, "json_live"), null, false));
        }
        // Without a stored value the layout is 5, which shows four screens.
        selectScreen(((SharedPreferences) settings.sharedPreferences).getInt("screen_data", 5));
        String streamId = getIntent().getStringExtra("stream_id");
        // Only when opened from the player: the first channel whose streamId matches plays on
        // screen 0, and with no match every screen stays empty.
        if (getIntent().getBooleanExtra("is_player", false)) {
            for (ChannelItem channel : channels) {
                if (channel.streamId.equals(streamId)) {
                    play(0, channel);
                    break;
                }
            }
        }
    }

    /** Shows the layout with count screens (1 to 4; 5 is four) and keeps it; hidden screens stop. */
    public void selectScreen(int count) {
        ((SharedPreferences.Editor) settings.editor).putInt("screen_data", count).apply();
        // The count is clamped to 1..4: 5 shows four cells, 3 shows three, and 0 or less shows
        // one.
        int shown = Math.max(1, Math.min(count, 4));
        for (int i = 0; i < CELLS.length; i++) {
            findViewById(CELLS[i]).setVisibility(i < shown ? View.VISIBLE : View.GONE);
            // A hidden screen is stopped, so no player runs out of sight.
            if (i >= shown) {
                stop(i);
            }
        }
        // The bottom row is needed only for a third or fourth cell, for example shown 3 or 4.
        findViewById(R.id.screens_row_bottom).setVisibility(shown > 2 ? View.VISIBLE : View.GONE);
    }

    private void chooseChannel(final int screen) {
        // Names follow the channel order, so the dialog's index `which` picks the same channel.
        String[] names = new String[channels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = channels.get(i).name;
        }
        new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(R.string.screens_choose_channel)
                .setItems(names, (dialog, which) -> play(screen, channels.get(which)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Plays channel on the screen, in a player of its own. */
    private void play(int screen, ChannelItem channel) {
        // The screen's previous player is stopped and released before a new one takes the cell.
        stop(screen);
        SimplePlayer player = PlayerSupport.buildPlayer(this);
        player.addListener(new MultipleScreenCallback(this, screen));
        setPlayer(screen, player);
        ((PlayerView) findViewById(PLAYERS[screen])).setPlayer(player);
        findViewById(PLACEHOLDERS[screen]).setVisibility(View.GONE);
        findViewById(LOADINGS[screen]).setVisibility(View.VISIBLE);
        ((TextView) findViewById(NAMES[screen])).setText(channel.name);
        // Playback of the channel's live URL starts with the last argument 0.
        PlayerSupport.play(player, this, PlayerSupport.liveUrl(settings, channel.streamId), 0);
    }

    /** Releases the screen's player, if any, and shows its placeholder. */
    private void stop(int screen) {
        // A screen without a player skips the release; the views are reset either way.
        ExoPlayer player = player(screen);
        if (player != null) {
            player.l(false);
            player.H0();
            player.B0();
            setPlayer(screen, null);
        }
        // After a stop the cell shows only its placeholder; the bar stays INVISIBLE and the name
        // text is GONE.
        findViewById(PLAYERS[screen]).setVisibility(View.GONE);
        findViewById(LOADINGS[screen]).setVisibility(View.GONE);
        findViewById(PLACEHOLDERS[screen]).setVisibility(View.VISIBLE);
        findViewById(BARS[screen]).setVisibility(View.INVISIBLE);
        findViewById(NAMES[screen]).setVisibility(View.GONE);
    }

    private ExoPlayer player(int screen) {
        // Any index other than 0, 1 or 2 maps to the fourth field.
        return screen == 0 ? exoPlayerOne : screen == 1 ? exoPlayerTwo : screen == 2 ? exoPlayerThree : exoPlayerFour;
    }

    private void setPlayer(int screen, ExoPlayer player) {
        if (screen == 0) {
            exoPlayerOne = player;
        } else if (screen == 1) {
            exoPlayerTwo = player;
        } else if (screen == 2) {
            exoPlayerThree = player;
        } else {
            exoPlayerFour = player;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only screens that hold a player are touched; empty screens stay null.
        for (int i = 0; i < CELLS.length; i++) {
            if (player(i) != null) {
                player(i).l(true);
            }
        }
    }

    @Override
    protected void onPause() {
        // Every existing player is handled before super.onPause, by the same index walk as in
        // onResume.
        for (int i = 0; i < CELLS.length; i++) {
            if (player(i) != null) {
                player(i).l(false);
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        // Every screen is stopped, so all four players are released and their fields set to null
        // when the screen closes.
        for (int i = 0; i < CELLS.length; i++) {
            stop(i);
        }
        super.onDestroy();
    }
}
