package lantevik.welmetro;

import static lantevik.welmetro.PlaylistTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.os.LocaleListPlatformWrapper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import app.item.ChannelItem;
import app.main.AccountSettings;
import app.state.AppState;
import lantevik.welmetro.activity.ActivationActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSupport;
import lantevik.welmetro.activity.setting.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SettingsTest {

    /**
     * The Robolectric application, used here for strings, shared preferences and the cache
     * directory that the screens under test also read.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // start keeps one server for the run but sets the welmetro.server property again on each
        // call, which undoes a test that pointed it elsewhere.
        StandIn.start();
    }

    // The settings grid opens the sub-screens.
    @Test
    public void tilesOpenTheirScreens() {
        SettingActivity home = open(SettingActivity.class);
        // Each row pairs a tile's label resource with the activity it must start; click finds the
        // tile by that label's text, so a changed string breaks the row.
        Object[][] tiles = {{R.string.str_clock_type, SettingTimeFormatActivity.class},
                {R.string.str_streams_format, SettingFormatActivity.class}, {R.string.str_setting_general, SettingGeneralActivity.class},
                {R.string.str_input_data, SettingAutomationActivity.class}, {R.string.str_multi_screen, SettingMultiScreenActivity.class},
                {R.string.str_appearance_settings, SettingUIActivity.class}};
        for (Object[] t : tiles) {
            click(root(home), s((Integer) t[0]));
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the start caused by its own click.
            assertEquals(((Class<?>) t[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // The time format saved is the one the live player's programme times use.
    @Test
    public void savedTimeFormatShowsInThePlayersGuide() throws Exception {
        StandIn.signIn("demo", "demo1234");
        SettingTimeFormatActivity screen = open(SettingTimeFormatActivity.class);
        // The test expects this choice to store the 12-hour format, which the is24Hour check and
        // the AM/PM pattern below both rely on.
        screen.findViewById(R.id.hls).performClick();
        screen.findViewById(R.id.bt_input_savechanges).performClick();
        // Saving completes asynchronously; the test waits until the rate layout and title show and
        // the config layout is hidden.
        assertTrue(StandIn.until(() -> shown(screen, R.id.layoutRate) && !shown(screen, R.id.layoutConfig) && shown(screen, R.id.tv_title)));
        // This is the same AccountSettings(app, 2) reader that streamFormatLabelIsWhatPlays uses,
        // confirming the stored value before the player opens.
        assertFalse(new AccountSettings(app, 2).is24Hour());
        AppState.liveStreams.clear();
        // Gives the player a single channel, stream id 101, at position 0.
        AppState.liveStreams.add(new ChannelItem("Metro News", "101", "", "1"));
        AppState.position = 0;
        try {
            PlayerLiveActivity player = open(PlayerLiveActivity.class);
            assertTrue(StandIn.until(() -> player.epgTime.getText().length() > 0));
            // The pattern accepts text such as 9:05 PM - 10:00 PM; a 24-hour setting would give
            // 21:05 - 22:00 and fail, and the message argument prints the actual text.
            assertTrue(player.epgTime.getText().toString(), player.epgTime.getText().toString().matches("\\d{1,2}:\\d\\d [AP]M - \\d{1,2}:\\d\\d [AP]M"));
        } finally {
            // liveStreams is shared static state, so it is cleared even when an assertion fails,
            // keeping this channel out of later tests.
            AppState.liveStreams.clear();
        }
    }

    // A changed parental password opens the locked category; the old one keeps it shut.
    @Test
    public void changedPasswordOpensLockedCategoryAndOldOneDoesNot() throws Exception {
        Intent home = StandIn.signIn("demo", "demo1234");
        MoviesSeriesTest.open(home);
        // Waiting for live_size_all above 0 makes sure the channel catalogue has loaded before
        // LiveTvActivity lists its categories.
        assertTrue(StandIn.until(() -> app.getSharedPreferences("welmetro_json", 0).getInt("live_size_all", 0) > 0));
        SettingActivity settings = open(SettingActivity.class);
        click(root(settings), s(R.string.str_security));
        // The security tile opens a dialog; root of a Dialog returns the dialog's own decor view,
        // where its fields are found by hint.
        View form = root(ShadowDialog.getLatestDialog());
        type(form, R.string.new_password_hint, "4321");
        type(form, R.string.confirm_password_hint, "4321");
        click(form, s(R.string.save));
        // The dialog closing after Save shows that the matching new and confirm passwords were
        // accepted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        LiveTvActivity live = open(LiveTvActivity.class);
        assertTrue(StandIn.until(() -> find(live.listRecyclerView, "Adults") != null));
        click(live.listRecyclerView, "Adults");
        Dialog prompt = ShadowDialog.getLatestDialog();
        // 0000 differs from the new 4321, so the prompt must stay open with the wrong-password
        // error on its field.
        EditText input = type(root(prompt), R.string.password_hint, "0000");
        click(root(prompt), s(R.string.done));
        assertEquals(s(R.string.error_wrong_password), String.valueOf(input.getError()));
        assertTrue(prompt.isShowing());
        // Gives the list time to load in case the wrong password had opened the category; opened
        // must still be false afterwards.
        settle();
        assertFalse(opened(live));
        input.setText("4321");
        click(root(prompt), s(R.string.done));
        assertFalse(prompt.isShowing());
        // The test expects Late Night only inside the locked category, so its presence in
        // contentList shows the category opened.
        assertTrue(StandIn.until(() -> opened(live)));
    }

    @Test
    public void historyTileClearsTheCache() throws Exception {
        File junk = new File(app.getCacheDir(), "junk.bin");
        // The 300,000-byte file makes the cache non-empty, so the tile's size text must differ
        // from 0 MB until clearing deletes it.
        Files.write(junk.toPath(), new byte[300_000]);
        SettingActivity home = open(SettingActivity.class);
        View grid = home.findViewById(R.id.rv_setting);
        assertNull(find(grid, "0 MB"));
        click(grid, s(R.string.clear_history));
        assertTrue(StandIn.until(() -> !junk.exists() && find(grid, "0 MB") != null));
    }

    @Test
    public void bufferAndLanguageChoicesShowOnTheirTiles() throws Exception {
        SettingActivity home = open(SettingActivity.class);
        click(root(home), s(R.string.str_player_settings));
        // Row 1 of the player-settings list is expected to store buffer_mode 1 and show the
        // large-buffer label on the tile.
        pick(1);
        assertTrue(StandIn.until(() -> find(home.findViewById(R.id.rv_setting), s(R.string.buffer_large)) != null));
        assertEquals(1, app.getSharedPreferences("bestpro_player", 0).getInt("buffer_mode", 0));
        // Changing the app language can change the default Locale, so the old one is kept for the
        // finally block.
        Locale before = Locale.getDefault();
        try {
            click(root(home), s(R.string.change_language));
            // Row 3 is expected to be Spanish, which the Español label on a freshly opened grid
            // confirms.
            pick(3);
            settle();
            SettingActivity again = open(SettingActivity.class);
            assertTrue(null != find(again.findViewById(R.id.rv_setting), "Español"));
        } finally {
            // An empty locale list returns the app to the system language, so later tests see
            // default strings.
            AppCompatDelegate.setApplicationLocales(new LocaleListCompat(new LocaleListPlatformWrapper(LocaleList.getEmptyLocaleList())));
            Locale.setDefault(before);
        }
    }

    @Test
    public void unlinkConfirmedOpensActivation() throws Exception {
        SettingActivity home = open(SettingActivity.class);
        click(root(home), s(R.string.change_user));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // StandIn.next waits up to 15 s, since the start may only follow background work.
        Intent next = StandIn.next(home);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unlinked", next.getStringExtra("status"));
        assertEquals(s(R.string.unlink_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streamFormatLabelIsWhatPlays() {
        // Each choice is saved, then its radio label decides the expected URL ending: a label
        // containing .ts expects .ts, any other label .m3u8.
        for (int id : new int[]{R.id.live, R.id.ts, R.id.hls}) {
            SettingFormatActivity screen = open(SettingFormatActivity.class);
            screen.findViewById(id).performClick();
            screen.findViewById(R.id.bt_input_savechanges).performClick();
            String label = ((TextView) screen.findViewById(id)).getText().toString();
            // Builds the live URL for stream 101 from the freshly saved settings.
            String url = PlayerSupport.liveUrl(new AccountSettings(app, 2), "101");
            assertTrue(label + " plays " + url, url.endsWith(label.contains(".ts") ? ".ts" : ".m3u8"));
            // A newly opened screen must show the saved choice as checked.
            SettingFormatActivity reopened = open(SettingFormatActivity.class);
            assertTrue(((RadioButton) reopened.findViewById(id)).isChecked());
        }
    }

    @Test
    public void generalAndAppearanceShowWhatTheySaved() throws Exception {
        SettingGeneralActivity general = open(SettingGeneralActivity.class);
        // With null text click presses the button itself; it opens a picker dialog where the 50
        // row is clicked, then Done.
        click(general.findViewById(R.id.bt_decrease_vod), null);
        click(root(ShadowDialog.getLatestDialog()), "50");
        click(root(ShadowDialog.getLatestDialog()), s(R.string.done));
        ((EditText) general.findViewById(R.id.et_autowait)).setText("Box/2.0");
        general.findViewById(R.id.chk_enabled).performClick();
        general.findViewById(R.id.bt_input_savechanges).performClick();
        assertTrue(StandIn.until(() -> shown(general, R.id.layoutRate) && shown(general, R.id.rl_main)));
        SettingGeneralActivity reopened = open(SettingGeneralActivity.class);
        assertEquals("50", ((TextView) reopened.findViewById(R.id.tv_vod_limit)).getText().toString());
        assertEquals("Box/2.0", ((TextView) reopened.findViewById(R.id.et_autowait)).getText().toString());
        assertTrue(((CheckBox) reopened.findViewById(R.id.chk_enabled)).isChecked());
        assertTrue(new app.cache.CachedResponse(app).isOrderReversed());

        SettingUIActivity ui = open(SettingUIActivity.class);
        ui.findViewById(R.id.tools_theme_style_2).performClick();
        ((CheckBox) ui.findViewById(R.id.tools_chk_snow_fall)).setChecked(true);
        ui.findViewById(R.id.bt_input_savechanges).performClick();
        settle();
        // restartPending is shared static state; it is reset after the save so it carries nothing
        // into the screens opened next.
        AppState.restartPending = false;
                ui = open(SettingUIActivity.class);
        assertTrue(((CheckBox) ui.findViewById(R.id.tools_chk_snow_fall)).isChecked());
        assertTrue(((RadioButton) ui.findViewById(R.id.tools_theme_style_2)).isChecked());
        // The second theme style is expected to set splash_back_2 as the main layout's background.
        assertEquals(R.drawable.splash_back_2, shadowOf(ui.findViewById(R.id.rl_main).getBackground()).getCreatedFromResId());
    }

    // The grids' pages hold the general settings' number of movies (chosen) and channels (default).
    @Test
    public void gridPagesHoldTheChosenNumberPerPage() throws Exception {
        // 25 items at 10 per page gives pages of 10, 10 and 5.
        cache(25);
        SettingGeneralActivity general = open(SettingGeneralActivity.class);
        click(general.findViewById(R.id.bt_decrease_vod), null);
        click(root(ShadowDialog.getLatestDialog()), "10");
        click(root(ShadowDialog.getLatestDialog()), s(R.string.done));
        MovieActivity movies = open(MovieActivity.class);
        LiveTvActivity live = open(LiveTvActivity.class);
        // The size checks treat page - 1 as the pages loaded, so page above 1 means at least one
        // page arrived.
        assertTrue(StandIn.until(() -> movies.page > 1 && live.page > 1));
        settle();
        // Each page that came holds the chosen number, the last the rest.
        assertEquals(Math.min(25, (movies.page - 1) * 10), movies.contentList.size());
        // Channels keep the default of 20 per page: one page gives 20, two give min(25, 40) = 25.
        assertEquals(Math.min(25, (live.page - 1) * 20), live.contentList.size());
    }

    // With titles on cards off, the poster and channel cards show none.
    @Test
    public void cardTitlesOffLeaveThemOutOfTheCards() throws Exception {
        // Two items are enough for Title 2 to appear in both grids.
        cache(2);
        SettingUIActivity ui = open(SettingUIActivity.class);
        ui.findViewById(R.id.tools_chk_card_title).performClick();
        ui.findViewById(R.id.bt_input_savechanges).performClick();
        settle();
        AppState.restartPending = false;
        MovieActivity movies = open(MovieActivity.class);
        LiveTvActivity live = open(LiveTvActivity.class);
        assertTrue(StandIn.until(() -> find(movies.gridRecyclerView, "Title 2") != null && find(live.gridRecyclerView, "Title 2") != null));
        // The title views remain in the cards with GONE visibility, which is why find still
        // reaches them by their text.
        assertEquals(View.GONE, find(movies.gridRecyclerView, "Title 2").getVisibility());
        assertEquals(View.GONE, find(live.gridRecyclerView, "Title 2").getVisibility());
    }

    /** A stored catalogue of n movies and n channels, "Title 1" to "Title n". */
    void cache(int n) throws Exception {
        JSONArray items = new JSONArray();
        // Every item is in category 1 and both category lists are empty.
        for (int i = 1; i <= n; i++) items.put(new JSONObject().put("name", "Title " + i).put("stream_id", i).put("category_id", "1"));
        // commit writes synchronously, so the screens opened next read this catalogue.
        app.getSharedPreferences("welmetro_json", 0).edit().putString("json_movie", items.toString())
                .putString("json_live", items.toString()).putString("json_movie_cat", "[]").putString("json_live_cat", "[]").commit();
    }

    static View root(Object window) {
        // Searching the decor view covers the whole window, dialog content included.
        return (window instanceof Dialog ? ((Dialog) window).getWindow() : ((Activity) window).getWindow()).getDecorView();
    }

    String s(int id) {
        return app.getString(id);
    }

    /**
     * Ten rounds give 2 s of looper time and at least 1 s of real time, for waits where no single
     * condition can be polled.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean opened(LiveTvActivity live) {
        for (Object o : live.contentList) if (((ChannelItem) o).name.equals("Late Night")) return true;
        return false;
    }

    static void pick(int row) {
        // Requires the latest dialog to be an AppCompat AlertDialog, whose controller holds the
        // choice list.
        ListView list = (ListView) ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).controller.contentView;
        // The row is passed as both position and id, with no row view.
        list.performItemClick(null, row, row);
    }

    EditText type(View root, int hint, String text) {
        // The field is located by its hint text, so the hint resource must match the field's hint
        // exactly.
        EditText field = (EditText) find(root, s(hint));
        field.setText(text);
        return field;
    }

    static void click(View root, String text) {
        // With null text the given view is the start; the loop below then climbs to the first
        // clickable ancestor, as labels inside rows are often not clickable themselves.
        View v = text == null ? root : find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Idling runs the work the click posted before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // Matches a TextView by exact text or an EditText by its hint, depth-first in child order;
        // returns the first match or null.
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || (v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint()))))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
