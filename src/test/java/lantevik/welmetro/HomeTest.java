/*
 * Tests the home screens: catalogue counts and load dates, the long-press reload of one section,
 * switch user against log-out, the panel's link notice and the expiry notice. KEYS and TILES line
 * up by index (0 live, 1 movies, 2 series), so a tile's reload is checked against the date stored
 * under the key at the same index. loaded() writes a signed-in session with fixed dates and small
 * catalogue sizes straight into preferences, so each theme activity starts from the same state.
 * shown and texts read dialogs by joining the text of every TextView they contain.
 */
package lantevik.welmetro;

import static lantevik.welmetro.AccountsTest.click;
import static lantevik.welmetro.MoviesSeriesTest.open;
import static lantevik.welmetro.StandIn.next;
import static lantevik.welmetro.StartAccessTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.main.AccountSettings;
import app.main.AppDialogs;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.WebActivity;
import lantevik.welmetro.activity.ui.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class HomeTest {

    /**
     * Preference keys of each section's last load date, read through account.getUpdateDate.
     */
    static final String[] KEYS = {"date_tv", "date_movies", "date_series"};
    static final int[] TILES = {R.id.home_live, R.id.home_movies, R.id.home_series};
    final Context app = RuntimeEnvironment.getApplication();
    final AccountSettings account = new AccountSettings(app, 2);
    final SharedPreferences json = app.getSharedPreferences("welmetro_json", 0);

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void signedInHomeShowsCountsAndDatesAndTileOpensItsScreen() throws Exception {
        Intent intent = StandIn.signIn("demo", "demo1234");
        Activity screen = open(intent);
        JSONObject catalogue = new JSONObject(Files.readString(Path.of("stubs/data/catalogue.json")));
        String[] want = {app.getString(R.string.hs_count_live, catalogue.optJSONArray("live_streams").length()),
                app.getString(R.string.hs_count_movies, catalogue.optJSONArray("vod_streams").length()),
                app.getString(R.string.hs_count_series, catalogue.optJSONArray("series").length())};
        int[] counts = {R.id.hs_count_live, R.id.hs_count_movies, R.id.hs_count_series};
        int[] dates = {R.id.hs_date_live, R.id.hs_date_movies, R.id.hs_date_series};
        // Every section needs its count text and a non-empty load date shown through hs_updated;
        // one mismatch makes the whole round false.
        assertTrue(StandIn.until(() -> {
            for (int k = 0; k < 3; k++) {
                String date = account.getUpdateDate(KEYS[k]);
                if (!want[k].equals(text(screen, counts[k])) || date.isEmpty()
                        || !app.getString(R.string.hs_updated, date).equals(text(screen, dates[k]))) return false;
            }
            return true;
        }));
        // The movies tile must open MovieActivity.
        screen.findViewById(R.id.home_movies).performClick();
        assertEquals(MovieActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void longPressReloadsItsOwnSectionAndShowsItsDate() throws Exception {
        StandIn.signIn("demo", "demo1234");
        // The eight themes share the tile ids and the long-press dialog, so one loop checks them
        // all.
        Class<?>[] screens = {OneUIActivity.class, GlossyActivity.class, VUIActivity.class,
                BlackPantherActivity.class, ChristmasUIActivity.class, HalloweenUIActivity.class,
                MovieUIActivity.class, BestProActivity.class};
        for (int s = 0; s < screens.length; s++) {
            // Dates are reset before each theme, so an earlier theme's reload cannot change what
            // this one expects.
            String[] set = loaded();
            Activity screen = open(new Intent(app, screens[s]));
            for (int k = 0; k < 3; k++) {
                screen.findViewById(TILES[k]).performLongClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                String name = screens[s].getSimpleName() + " " + KEYS[k];
                assertTrue(name, dialog.isShowing());
                String shown = texts(dialog.getWindow().getDecorView());
                // The dialog must show the pressed section's date and neither of the others; for
                // example, pressing movies (k 1) must show 2099-02-02 11:00 only.
                for (int o = 0; o < 3; o++) assertEquals(name, o == k, shown.contains(set[o]));
                // Only one section per theme is reloaded, alternating: s 0 reloads k 1 (movies), s
                // 1 reloads k 2 (series), s 2 reloads movies again. Every other dialog is just
                // dismissed.
                if (k != 1 + s % 2) {
                    AppDialogs.dismissDialog();
                    continue;
                }
                assertTrue(click(dialog.getWindow().getDecorView(), app.getString(R.string.reload)));
                // A copy is needed because the lambda cannot capture the loop variable k, which is
                // not effectively final.
                int kind = k;
                // The reload is done once the stored date differs from the one loaded() wrote.
                assertTrue(name, StandIn.until(() -> !account.getUpdateDate(KEYS[kind]).equals(set[kind])));
                // Runs five seconds of main-looper time, so work the reload posted later has run
                // before the dates are read again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                assertFalse(name, account.getUpdateDate(KEYS[k]).isEmpty());
                // The reload must leave the other two sections' dates exactly as loaded() wrote
                // them.
                for (int o = 0; o < 3; o++) if (o != k) assertEquals(name, set[o], account.getUpdateDate(KEYS[o]));
            }
        }
    }

    @Test
    public void logOutClearsCataloguesSwitchUserClearsNothing() throws Exception {
        StandIn.signIn("demo", "demo1234");
        Class<?>[] screens = {OneUIActivity.class, GlossyActivity.class, VUIActivity.class,
                BlackPantherActivity.class, MovieUIActivity.class};
        for (Class<?> cls : screens) {
            String name = cls.getSimpleName();
            loaded();
            Activity screen = open(new Intent(app, cls));
            screen.findViewById(R.id.hs_switch_user).performClick();
            Intent users = next(screen);
            assertEquals(name, UsersListActivity.class.getName(), users.getComponent().getClassName());
            // Switch user passes "app" as from, while log-out below passes an empty string.
            assertEquals(name, "app", users.getStringExtra("from"));
            assertTrue(name, account.isLoggedIn());
            // Switching user leaves the stored catalogue exactly as loaded() wrote it.
            assertEquals(name, 8, json.getInt("live_size_all", 0));
            assertEquals(name, "[]", json.getString("json_live", null));

            screen = open(new Intent(app, cls));
            screen.findViewById(R.id.hs_logout).performClick();
            assertTrue(name, click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    app.getString(R.string.dialog_yes)));
            users = next(screen);
            assertEquals(name, UsersListActivity.class.getName(), users.getComponent().getClassName());
            assertEquals(name, "", users.getStringExtra("from"));
            assertTrue(name, (users.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertFalse(name, account.isLoggedIn());
            // The sizes read 0, not the -1 default, so log-out writes zeros, while json_live and
            // json_movie_cat are removed entirely.
            assertEquals(name, 0, json.getInt("live_size_all", -1));
            assertEquals(name, 0, json.getInt("series_size_all", -1));
            assertNull(name, json.getString("json_live", null));
            assertNull(name, json.getString("json_movie_cat", null));
        }
    }

    @Test
    public void panelLinkNoticeOpensItsPageAndShowsOnceNoLinkNoNotice() throws Exception {
        StandIn.signIn("demo", "demo1234");
        String title = "This Week's Offers";
        String message = "New channels and a month free on yearly plans: see this week's offers.";
        // The first start must show no notice; the second start shows the link notice once, and a
        // later start of the same screen shows it no more.
        open(StartAccessTest.startWith("\"link_message\": \"" + message + "\"", "\"link_message\": \"\""));
        assertNull(shown(title));
        Activity screen = open(StartAccessTest.startWith());
        Dialog notice = shown(title);
        assertTrue(texts(notice.getWindow().getDecorView()).contains(message));
        assertTrue(click(notice.getWindow().getDecorView(), app.getString(R.string.start_open)));
        Intent web = next(screen);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Open starts WebActivity with the notice's page as web_url and its title as page_title.
        assertEquals("https://panel.example/pages/offers.html", web.getStringExtra("web_url"));
        assertEquals(title, web.getStringExtra("page_title"));
        // Close dismisses the notice without starting anything.
        assertTrue(click(notice.getWindow().getDecorView(), app.getString(R.string.start_close)));
        assertFalse(notice.isShowing());
        open(new Intent(app, screen.getClass()));
        assertNull(shown(title));
    }

    @Test
    public void expiryNoticeShowsOnBestProOnlyWithinFiveDays() throws Exception {
        String title = app.getString(R.string.expiry_title);
        StandIn.signIn("demo", "demo1234");
        open(new Intent(app, BestProActivity.class));
        // The demo account gets no expiry notice, while the family account's notice must show
        // expiry_days_left formatted with 5.
        assertNull(shown(title));
        StandIn.signIn("family", "family5678");
        open(new Intent(app, BestProActivity.class));
        assertTrue(texts(shown(title).getWindow().getDecorView()).contains(app.getString(R.string.expiry_days_left, 5)));
    }

    /** The open dialog that shows text, null when none does. */
    static Dialog shown(String text) {
        // Returns the first dialog that is still showing and whose text contains text; dialogs
        // that were shown and then closed are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** A signed-in account with stored catalogues and three distinct load dates that need no update. */
    String[] loaded() {
        // Each section gets its own date, so a date leaking from one section into another shows up
        // as a mismatch.
        String[] set = {"2099-01-01 10:00", "2099-02-02 11:00", "2099-03-03 12:00"};
        SharedPreferences.Editor editor = ((SharedPreferences) account.sharedPreferences).edit().putBoolean("islogged", true);
        for (int k = 0; k < 3; k++) editor.putString(KEYS[k], set[k]);
        // commit writes synchronously, so the activity started next reads these values.
        editor.commit();
        // Sizes 8, 5 and 4 and the empty json arrays let the log-out check tell a cleared key
        // (null or 0) from a kept one.
        json.edit().putInt("live_size_all", 8).putInt("movie_size_all", 5).putInt("series_size_all", 4)
                .putString("json_live", "[]").putString("json_movie_cat", "[]").commit();
        return set;
    }

    /**
     * Joins the text of every TextView under view in depth-first order, each followed by a
     * newline; any other view that is not a ViewGroup adds nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
