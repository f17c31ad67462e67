/*
 * Tests the live TV screens: category grids, the parental-lock prompt, the live player and its
 * zapping, the guide, catch-up, multi-screen and typed channel numbers. The @Before method signs
 * in as demo, waits until the live catalogue is stored and builds the base stream URL, so every
 * test starts with the server's channels. liveTv and player build the live screen and may then tap
 * a category row or a channel card. click idles the main looper after each tap, so the work the
 * tap posted has run before any assertion. Several tests read shared static state:
 * PlayerLiveActivity.exoPlayer and AppState's channel list and position.
 */
package lantevik.welmetro;

import static lantevik.welmetro.MoviesSeriesTest.enter;
import static lantevik.welmetro.MoviesSeriesTest.open;
import static lantevik.welmetro.MoviesSeriesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.counter.PlaybackEngine;
import app.iptv.CatalogueReader;
import app.item.ChannelItem;
import app.item.EpgItem;
import app.item.SeasonItem;
import app.state.AppState;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class LiveTvTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base of every live stream URL: the stream id and .m3u8 are appended to it, so stream 101
     * plays from live + "101.m3u8".
     */
    String live;

    @Before
    public void signIn() throws Exception {
        Intent home = StandIn.signIn("demo", "demo1234");
        open(home);
        // Tests wait until the json_live catalogue is stored, because the category and channel
        // lists are built from it.
        assertTrue(StandIn.until(() -> !CatalogueReader.read(app, "json_live").isEmpty()));
        live = StandIn.start() + "/live/demo/demo1234/";
    }

    @Test
    public void categoryListsItsChannelsAndATapPlaysOne() throws Exception {
        LiveTvActivity tv = liveTv(4);
        assertTrue(StandIn.until(() -> grid(tv).equals("Sport One Sport Two")));
        // Card 1 of this category is Sport Two, and the player must then report stream 202.
        click(tv.gridRecyclerView, 1);
        opened(tv, PlayerLiveActivity.class);
        assertEquals("202", playing());
    }

    @Test
    public void lockedCategoryAsksThePasswordAndAWrongOneKeepsItShut() throws Exception {
        // Row 5 is a locked category, so tapping it shows the password prompt at once.
        LiveTvActivity tv = liveTv(5);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // 1234 is refused: the prompt stays open and no channel reaches contentList. 0000 is then
        // accepted, which closes the prompt and loads the category's one channel.
        enter("1234");
        assertTrue(prompt.isShowing());
        assertTrue(tv.contentList.isEmpty());
        enter("0000");
        assertFalse(prompt.isShowing());
        assertTrue(StandIn.until(() -> grid(tv).equals("Late Night")));
    }

    @Test
    public void playerPlaysTheChannelUrlZapsShowsTheGuideAndKeepsAFavourite() throws Exception {
        PlayerLiveActivity p = player(0);
        assertTrue(StandIn.until(() -> PlayerLiveActivity.exoPlayer.getPlaybackState() == Player.STATE_READY));
        assertEquals(live + "101.m3u8", PlayerLiveActivity.exoPlayer.getCurrentUri());
        // The guide title must be one of these programme names and non-empty; contains alone would
        // also accept an empty title.
        assertTrue(StandIn.until(() -> "Morning Headlines Weather Watch World Report Business Today"
                .contains(p.epgTitle.getText()) && p.epgTitle.length() > 0));
        p.findViewById(R.id.players_live_next).performClick();
        // Next zaps from stream 101 to 102 in the same player.
        assertEquals(live + "102.m3u8", PlayerLiveActivity.exoPlayer.getCurrentUri());
        p.findViewById(R.id.players_live_favourite).performClick();
        // After the favourite is marked, row 0 lists only the channel zapped to, City 24.
        LiveTvActivity tv = liveTv(0);
        assertTrue(StandIn.until(() -> grid(tv).equals("City 24")));
    }

    @Test
    public void guideListsDecodedProgrammesPlaysInlineAndFullScreen() throws Exception {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView list = categories.findViewById(R.id.recyclerView_category);
        assertTrue(StandIn.until(() -> texts(list).contains("News")));
        click(list, 0);
        Activity epg = open(shadowOf(categories).getNextStartedActivity());
        RecyclerView channels = epg.findViewById(R.id.recycler_view), guide = epg.findViewById(R.id.recycler_view_logo);
        assertTrue(StandIn.until(() -> texts(guide).contains("Morning Headlines")));
        assertEquals("Metro News City 24 Info Plus", texts(channels).trim());
        click(channels, 2);
        // The third channel has no guide data, so its guide shows No Data Found; tapping guide row
        // 0 still starts the live player on stream 103.
        assertTrue(StandIn.until(() -> texts(guide).contains("No Data Found")));
        click(guide, 0);
        opened(epg, PlayerLiveActivity.class);
        assertEquals("103", playing());
    }

    @Test
    public void catchUpProgrammeOpensItsTimeshiftUrl() throws Exception {
        CatchUpActivity catchUp = Robolectric.buildActivity(CatchUpActivity.class).setup().get();
        assertTrue(StandIn.until(() -> texts(catchUp.recyclerView).trim().equals("News Sports")));
        click(catchUp.recyclerView, 0);
        Activity channels = open(shadowOf(catchUp).getNextStartedActivity());
        RecyclerView grid = channels.findViewById(R.id.recyclerView_category);
        assertTrue(StandIn.until(() -> texts(grid).trim().equals("Metro News")));
        click(grid, 0);
        CatchUpEpgActivity guide = (CatchUpEpgActivity) open(shadowOf(channels).getNextStartedActivity());
        // Five dates and a filled programme list must be present before the date at index 2 is
        // picked; its id is the prefix every reloaded programme start must carry.
        assertTrue(StandIn.until(() -> guide.dates.size() == 5 && !guide.epgList.isEmpty()));
        String yesterday = ((SeasonItem) guide.dates.get(2)).id;
        click(guide.findViewById(R.id.recycler_view_channel), 2);
        assertTrue(StandIn.until(() -> ((EpgItem) guide.epgList.get(0)).start.startsWith(yesterday)));
        click(guide.recyclerView, 5);
        Intent play = shadowOf(guide).getNextStartedActivity();
        // The programme start has its space turned into a colon, so its date and time become one
        // value in the timeshift URL, with a duration of 60.
        String start = ((EpgItem) guide.epgList.get(5)).start.replace(' ', ':');
        assertEquals(StandIn.start() + "/streaming/timeshift.php?username=demo&password=demo1234&stream=101&start="
                + start + "&duration=60", play.getStringExtra("channel_url"));
        // The player's title must be one of the texts shown in the programme list.
        assertTrue(texts(guide.recyclerView).contains(play.getStringExtra("channel_title")));
        open(play);
        assertTrue(StandIn.until(() -> PlayerSingleURLActivity.exoPlayer.getPlaybackState() == Player.STATE_READY));
    }

    @Test
    public void multiScreenPlaysTheChosenChannelInItsCell() throws Exception {
        MultipleScreenActivity multi = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        multi.findViewById(R.id.screens_cell_two).performClick();
        // Item 1 of the channel chooser is City 24, so cell two must play stream 102 and hide its
        // placeholder.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(StandIn.until(() -> multi.exoPlayerTwo.getPlaybackState() == Player.STATE_READY));
        assertEquals(live + "102.m3u8", ((PlaybackEngine) multi.exoPlayerTwo).getCurrentUri());
        assertEquals("City 24", ((TextView) multi.findViewById(R.id.txt_load_two)).getText().toString());
        assertEquals(View.GONE, multi.placeholderTwo.getVisibility());
    }

    @Test
    public void epgOneThemePlaysTheFirstChannelAndItsSecondChoiceGoesFullScreen() throws Exception {
        // Switches the guide theme to 2 for this test, so the guide screen has its own inline
        // player.
        StartAccessTest.startWith("\"is_theme_epg\": 2", "\"is_theme_epg\": 1");
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        assertTrue(StandIn.until(() -> texts(categories.categoriesList).contains("Sports")));
        click(categories.categoriesList, 1);
        Activity epg = open(shadowOf(categories).getNextStartedActivity());
        assertTrue(StandIn.until(() -> texts(epg.findViewById(R.id.screens_list)).contains("Football Tonight")));
        // Opening the category plays its first channel, stream 201, in the inline player before
        // anything is tapped.
        assertEquals(live + "201.m3u8", ((PlaybackEngine) ((PlayerView) epg.findViewById(R.id.screens_player)).getPlayer()).getCurrentUri());
        click(epg.findViewById(R.id.screens_channels), 0);
        opened(epg, PlayerLiveActivity.class);
        assertEquals("201", playing());
    }

    @Test
    public void typedChannelNumbersPlayInRangeAndAreRefusedOutOfIt() throws Exception {
        PlayerLiveActivity p = player(0);
        // Key 3 plays channel number 3, stream 103, at index 2. Then 1 and 2 typed together make
        // 12, which is out of range: the invalid-channel toast shows and the position stays at 2.
        type(p, KeyEvent.KEYCODE_3);
        assertEquals(live + "103.m3u8", PlayerLiveActivity.exoPlayer.getCurrentUri());
        type(p, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2);
        assertEquals(app.getString(R.string.players_invalid_channel), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppState.position);
    }

    @Test
    public void deadStreamRetriesThenShowsTheErrorAndRetryStartsAgain() throws Exception {
        AppState.liveStreams.clear();
        // A one-channel list whose stream 999 does not play, so the player reaches its retry and
        // error paths.
        AppState.liveStreams.add(new ChannelItem("Gone", "999", "", "1"));
        AppState.position = 0;
        PlayerLiveActivity p = Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
        String retrying = app.getString(R.string.msg_error_retry);
        assertTrue(StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && retrying.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Pressing the retry dialog's positive button leads to the error layout and the
        // msg_error_live toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.until(() -> p.errorLayout.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.msg_error_live), ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.players_live_retry).performClick();
        assertEquals(View.GONE, p.errorLayout.getVisibility());
        // State 2 is Player.STATE_BUFFERING: the retry button hid the error and started loading
        // again.
        assertEquals(2, PlayerLiveActivity.exoPlayer.getPlaybackState());
        // Released, so the dead stream's answer to that retry reaches no later test.
        PlayerLiveActivity.exoPlayer.release();
    }

    /**
     * A negative row builds the screen without tapping any category; the method waits until
     * contentAdapter exists, so the grid is ready to use.
     */
    LiveTvActivity liveTv(int row) throws Exception {
        LiveTvActivity tv = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        assertTrue(StandIn.until(() -> tv.contentAdapter != null));
        if (row >= 0) click(tv.listRecyclerView, row);
        return tv;
    }

    /**
     * Taps the channel card at index card in the grid and opens the live player that the tap
     * started.
     */
    PlayerLiveActivity player(int card) throws Exception {
        LiveTvActivity tv = liveTv(-1);
        click(tv.gridRecyclerView, card);
        return (PlayerLiveActivity) open(shadowOf(tv).getNextStartedActivity());
    }

    /**
     * The row must already be laid out, because findViewByPosition returns null for a row that is
     * not on screen.
     */
    static void click(RecyclerView list, int row) {
        list.getLayoutManager().findViewByPosition(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends only key-down events, then advances the main looper by three seconds, so anything the
     * keys posted with a delay of up to three seconds has run.
     */
    static void type(Activity activity, int... keys) {
        for (int key : keys) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void opened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The stream id of the channel at AppState.position, the player's current channel.
     */
    static String playing() {
        return ((ChannelItem) AppState.liveStreams.get(AppState.position)).streamId;
    }

    /**
     * The grid's channel names, trimmed, e.g. "Sport One Sport Two".
     */
    static String grid(LiveTvActivity tv) {
        return texts(tv.gridRecyclerView).trim();
    }
}
