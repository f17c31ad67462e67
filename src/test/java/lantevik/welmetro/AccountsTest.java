/*
 * Runs the sign-in and account flows under Robolectric on a landscape 960x540 screen, against the
 * server whose address StandIn.start() returns before each test. Each test drives real activities
 * (the sign-in form, the saved-device list, the profile and the users list). It then checks the
 * session that AccountSettings reads back and the catalogue sizes stored in the welmetro_json
 * preferences. Conditions that settle in the background are handed to StandIn.until, and its
 * boolean result is asserted. click finds a control by its label anywhere in a view tree and
 * presses it.
 */
package lantevik.welmetro;

import static lantevik.welmetro.MoviesSeriesTest.open;
import static lantevik.welmetro.StandIn.form;
import static lantevik.welmetro.StandIn.next;
import static lantevik.welmetro.StartAccessTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import app.decoder.CallbackDispatcher;
import app.main.AccountSettings;
import lantevik.welmetro.activity.*;
import model.DeviceItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class AccountsTest {

    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reads back the session the screens save (logged-in flag, username, server URL), so the
     * assertions see what the app stored rather than what the form showed.
     */
    final AccountSettings account = new AccountSettings(app, 2);
    /**
     * Preferences where the catalogue sizes such as live_size_all are written once the catalogues
     * load; log-out resets them.
     */
    final SharedPreferences json = app.getSharedPreferences("welmetro_json", 0);
    String server;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can compare it with the saved server URL, which the account stores with a
        // trailing slash added.
        server = StandIn.start();
    }

    @Test
    public void goodAccountSignsInLoadsCataloguesAndOpensHome() throws Exception {
        open(StandIn.signIn("demo", "demo1234"));
        assertTrue(account.isLoggedIn());
        assertEquals("demo", account.getUsername());
        assertEquals(server + "/", account.getServerUrl());
        // Expected counts are read from stubs/data/catalogue.json instead of being written as
        // numbers, so each size_all key must equal the length of its array in that file.
        JSONObject catalogue = new JSONObject(Files.readString(Path.of("stubs/data/catalogue.json")));
        // All three sizes must match in the same check, because the three catalogues are stored
        // independently.
        assertTrue(StandIn.until(() -> json.getInt("live_size_all", 0) == catalogue.optJSONArray("live_streams").length()
                && json.getInt("movie_size_all", 0) == catalogue.optJSONArray("vod_streams").length()
                && json.getInt("series_size_all", 0) == catalogue.optJSONArray("series").length()));
    }

    @Test
    public void wrongPasswordShowsRefusal() throws Exception {
        SignInActivity form = form("demo", "wrong");
        String refusal = app.getString(R.string.err_login);
        // The refusal must arrive as the err_login toast; the form then stays visible, no next
        // screen starts and no session is saved.
        assertTrue(StandIn.until(() -> refusal.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_sign_in_frm).getVisibility());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(account.isLoggedIn());
    }

    @Test
    public void emptyUserRefusedBeforeAnyRequest() throws Exception {
        SignInActivity form = form("", "demo1234");
        // An empty username is caught on the form itself: the field shows required_field, the
        // dialog never shows and the progress bar stays gone, so nothing was sent.
        assertEquals(app.getString(R.string.required_field), String.valueOf(form.usernameInput.getError()));
        assertFalse(form.dialog.isShowing());
        assertEquals(View.GONE, form.findViewById(R.id.pb_sign_in).getVisibility());
    }

    @Test
    public void pickingSavedAccountLogsInWithIt() throws Exception {
        SignInDeviceActivity screen = Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
        // Saved accounts are handed in only after the device screen's container has become
        // visible.
        assertTrue(StandIn.until(() -> screen.container.getVisibility() == View.VISIBLE));
        ArrayList<DeviceItem> saved = new ArrayList<>();
        saved.add(new DeviceItem("Family", server, "family", "family5678", "active"));
        // Kind 10 hands this one-item list to the screen through onLoaded, so deviceList shows the
        // active Family account in row 0.
        new CallbackDispatcher(screen, 10).onLoaded(saved);
        // Tapping the row signs in with that account's URL and login; the screen it starts must
        // not be a sign-in screen.
        screen.deviceList.getLayoutManager().findViewByPosition(0).performClick();
        assertFalse(next(screen).getComponent().getClassName().contains("SignIn"));
        assertTrue(account.isLoggedIn());
        assertEquals("family", account.getUsername());
        assertEquals(server + "/", account.getServerUrl());
    }

    @Test
    public void switchUserKeepsSessionLogOutEndsIt() throws Exception {
        open(StandIn.signIn("demo", "demo1234"));
        // Waits until the live catalogue is stored, so the later log-out has a catalogue to clear.
        assertTrue(StandIn.until(() -> json.getInt("live_size_all", 0) > 0));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(text(profile, R.id.prf_details).contains("demo"));
        profile.findViewById(R.id.prf_switch_user).performClick();
        Intent users = next(profile);
        assertEquals(UsersListActivity.class.getName(), users.getComponent().getClassName());
        assertTrue(account.isLoggedIn());
        Activity list = Robolectric.buildActivity(UsersListActivity.class, users).setup().get();
        // Switch user keeps the session, and the users list then forwards straight to
        // SignInDeviceActivity.
        assertEquals(SignInDeviceActivity.class.getName(), next(list).getComponent().getClassName());

        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.prf_logout).performClick();
        // Log-out asks for confirmation; pressing dialog_yes ends the session and writes 0 to
        // live_size_all (the -1 default would show a missing key). It also opens the users list
        // with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_yes)));
        assertFalse(account.isLoggedIn());
        assertEquals(0, json.getInt("live_size_all", -1));
        users = next(profile);
        assertEquals(UsersListActivity.class.getName(), users.getComponent().getClassName());
        assertTrue((users.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Searches depth first for a TextView whose text equals text, clicks it and returns the
     * click's result; false when no view matches. The loop condition also stops at once for a view
     * that is not a ViewGroup.
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
