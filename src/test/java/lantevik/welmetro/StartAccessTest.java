package lantevik.welmetro;

import static lantevik.welmetro.StandIn.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.state.AppState;
import app.ui.AppUtils;
import lantevik.welmetro.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartAccessTest {

    /**
     * The application context, for preferences, strings and the connectivity service.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void startEndsOnActivationUnlinked() throws Exception {
        // A device not marked linked is expected to end on activation with status unlinked.
        Intent next = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unlinked", next.getStringExtra("status"));
        assertEquals("Welmetro Support", AppUtils.getConfigValue(app, "support_name"));
        ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.act_title_invalid), a.titleView.getText().toString());
    }

    @Test
    public void activationRefusesMalformedCodeAndSendsWellFormed() throws Exception {
        ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // ab1 is malformed, so it is refused before any request and loading stays false.
        a.codeInput.setText("ab1");
        a.checkButton.performClick();
        assertFalse(a.loading);
        assertEquals(a.getString(R.string.error_code_invalid), a.errorView.getText().toString());
        a.codeInput.setText("abc-def");
        a.checkButton.performClick();
        assertEquals("ABCDEF", a.codeInput.getText().toString());
        assertTrue(a.loading && StandIn.until(() -> !a.loading));
        assertEquals("The code is invalid or has expired.", a.errorView.getText().toString());
    }

    @Test
    public void firstStartOfflineShowsExitDialog() {
        offline();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.exit_dialog_title), shadowOf(dialog).getTitle().toString());
        // The negative button carries the retry label.
        assertEquals(app.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void maintenanceFlagOfStartupConfigOpensDialogScreen() throws Exception {
        // Flips is_maintenance in the panel data; the launcher must then open the dialog screen
        // with from=maintenance.
        DialogActivity d = dialogScreen("maintenance", "\"is_maintenance\": false", "\"is_maintenance\": true");
        assertEquals("The service is under maintenance. Please come back later.", text(d, R.id.dlg_message));
        d.findViewById(R.id.dlg_btn_secondary).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void updateOfferShowsUpgradeAndLaterGoesOn() throws Exception {
        // Both the flag and latest_version_code, 34 to 35, are changed before the offer is
        // expected.
        DialogActivity d = dialogScreen("upgrade", "\"update_available\": false", "\"update_available\": true",
                "\"latest_version_code\": 34", "\"latest_version_code\": 35");
        assertEquals(app.getString(R.string.start_update_title), text(d, R.id.dlg_title));
        assertEquals("A new version is available.", text(d, R.id.dlg_message));
        d.findViewById(R.id.dlg_btn_secondary).performClick();
        // The secondary button continues the start to device sign-in.
        assertEquals(SignInDeviceActivity.class.getName(), next(d).getComponent().getClassName());
    }

    @Test
    public void applicationWatchSendsUnlinkedDeviceToActivation() throws Exception {
        AppUtils.setDeviceLinked(app, true);
        MyApplication.currentActivity = null;
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Ten minutes of looper time run the delayed work posted so far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Intent next = next(profile);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unlinked", next.getStringExtra("status"));
    }

    @Test
    public void codePattern() {
        offline();
        ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        String bad = a.getString(R.string.error_code_invalid), good = a.getString(R.string.error_no_internet);
        // A well-formed code passes the format check and, offline, fails with no-internet; a
        // malformed one fails with the invalid-code error, so the error text shows which way each
        // case went.
        String[][] cases = {{"a.b c-d e f", good}, {"12345678", good}, {"AB12CD", bad}, {"ABCDEFG", bad},
                {"1234567", bad}, {"", bad}};
        for (String[] c : cases) {
            a.codeInput.setText(c[0]);
            a.checkButton.performClick();
            assertEquals(c[0], c[1], a.errorView.getText().toString());
        }
    }

    @Test
    public void routingByReleaseType() {
        offline();
        // Each stored login_type must route an activated launcher to its screen; stream and none
        // both lead to SignInDeviceActivity.
        String[][] cases = {{"single_stream", "SingleStreamActivity"}, {"videos", "LocalStorageActivity"},
                {"playlist", "PlaylistActivity"}, {"stream", "SignInDeviceActivity"}, {"none", "SignInDeviceActivity"}};
        AppUtils.getPreferences(app).edit().putBoolean("is_about", true).commit();
        for (String[] c : cases) {
            AppUtils.getPreferences(app).edit().putString("login_type", c[0]).commit();
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class, activated()).setup().get();
            // 1200 ms of looper time covers the launcher's delay before it starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            assertTrue(c[0], shadowOf(launcher).getNextStartedActivity().getComponent().getClassName().endsWith("." + c[1]));
        }
    }

    @Test
    public void panelWithoutAnswerLetsStoredLinkDecide() throws Exception {
        // Port 1 is expected to refuse connections, so the panel gives no answer and the stored
        // linked flag decides the route.
        System.setProperty("welmetro.server", "http://127.0.0.1:1");
        try {
            Intent next = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
            AppUtils.setDeviceLinked(app, true);
            next = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            assertEquals(SignInDeviceActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Restores the shared server address for later tests.
            StandIn.start();
        }
    }

    static Intent activated() {
        // activation_ok true marks the launch as coming after activation.
        return new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtra("activation_ok", true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void offline() {
        // A null active network makes the connectivity service report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts an activated device against a second stand-in whose panel data has the changes; returns the dialog screen. */
    DialogActivity dialogScreen(String from, String... changes) throws Exception {
        try {
            Intent next = startWith(changes);
            assertEquals(from, next.getStringExtra("from"));
            return Robolectric.buildActivity(DialogActivity.class, next).setup().get();
        } finally {
            // updateAvailable is static state; clearing it keeps later tests from seeing the
            // offer.
            AppState.updateAvailable = false;
        }
    }

    /** Starts an activated device against a second stand-in whose panel data has the changes; returns the next screen. */
    static Intent startWith(String... changes) throws Exception {
        Path dir = Files.createTempDirectory("panel");
        String json = Files.readString(Path.of("stubs/data/panel.json"));
        // Changes come in pairs of text to find and its replacement; each must occur in the file,
        // so a changed field fails here instead of serving unchanged data.
        for (int i = 0; i < changes.length; i += 2) {
            assertTrue(json.contains(changes[i]));
            json = json.replace(changes[i], changes[i + 1]);
        }
        Files.writeString(dir.resolve("panel.json"), json);
        System.setProperty("welmetro.data", dir.toString());
        HttpServer panel = server.StandInServer.start(0);
        // The data directory is cleared right after the second server starts, so the shared server
        // keeps its own data.
        System.clearProperty("welmetro.data");
        System.setProperty("welmetro.server", "http://127.0.0.1:" + panel.getAddress().getPort());
        try {
            return next(Robolectric.buildActivity(LauncherActivity.class, activated()).setup().get());
        } finally {
            // The second server is stopped and the shared address restored even when the start
            // fails.
            panel.stop(0);
            StandIn.start();
        }
    }
}
