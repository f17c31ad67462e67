/*
 * Drives the app's tool screens under Robolectric in a 960x540dp landscape configuration against
 * the server that StandIn.start() brings up before each test: the network speed test, downloads,
 * notifications, problem reports, the about screen and the web page. Asynchronous results are
 * polled with StandIn.until, whose boolean result each test asserts. The tests also read shared
 * state directly: the StandInServer.REPORTS list, the welmetro_sph shared preferences and the
 * downloads kept by FavoritesStore. The helpers at the end build the reused steps: starting a
 * download from the details screen, running DownloadService until the store grows, waiting for a
 * RecyclerView row and opening the report dialog from settings.
 */
package lantevik.welmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import app.item.DownloadItem;
import app.store.FavoritesStore;
import app.ui.AppUtils;
import lantevik.welmetro.activity.AboutUsActivity;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.NotificationsWebActivity;
import lantevik.welmetro.activity.WebActivity;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ToolsTest {

    @Before
    public void startStandIn() throws Exception {
        // Runs before every test; aNotificationOpensItsPage calls start() again and relies on the
        // address it returns being the one the app loads pages from.
        StandIn.start();
    }

    @Test
    public void speedTestShowsTheMeasuredSpeedOnTheNeedle() throws Exception {
        NetworkSpeedActivity a = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        a.findViewById(R.id.tools_speed_start).performClick();
        // Waits for two things: the label in its final "Total Speed: N Mbps" form and the start
        // controls shown again.
        assertTrue(StandIn.until(() -> a.textTotalSpeed.getText().toString().matches("Total Speed: [0-9.]+ Mbps")
                && a.startLayout.getVisibility() == View.VISIBLE));
        // Keeps only digits and dots, so "Total Speed: 12.5 Mbps" gives 12.5.
        double mbps = Double.parseDouble(a.textTotalSpeed.getText().toString().replaceAll("[^0-9.]", ""));
        assertTrue(mbps > 0);
        // The needle's rotation must match needleAngle of the displayed speed within 0.5, which
        // absorbs rounding between the label text and the float rotation.
        assertEquals(NetworkSpeedActivity.needleAngle((float) mbps), a.imageNeedle.getRotation(), 0.5f);
        assertEquals("Download Speed: " + NetworkSpeedActivity.formatSpeed(mbps), a.textDownloadSpeed.getText().toString());
    }

    @Test
    public void aDownloadEndsInTheListWithTheStandInsFileAndPlays() throws Exception {
        StandIn.signIn("demo", "demo1234");
        Intent service = downloadIntent("1001", "The Long Chase");
        save(service);
        // Fetches the same URL the service downloads to learn the expected byte count. Both the
        // row's size text and the saved file's length are checked against it.
        int size = new URL(service.getStringExtra("download_url")).openStream().readAllBytes().length;
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        View row = row(list.recyclerView, 0);
        assertEquals("The Long Chase", ((TextView) row.findViewById(R.id.tv_download_title)).getText().toString());
        assertEquals(AppUtils.formatFileSize(size), ((TextView) row.findViewById(R.id.tv_download_info)).getText().toString());
        assertEquals(size, new File(((DownloadItem) list.downloads.get(0)).filePath).length());
        // A tap on the row must start PlayerDownloadActivity with the movie title as
        // channel_title.
        row.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerDownloadActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("The Long Chase", play.getStringExtra("channel_title"));
    }

    @Test
    public void aNotificationOpensItsPage() throws Exception {
        String server = StandIn.start();
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // row() waits until the list has laid out the second notification before it is tapped.
        row(list.recyclerView, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Robolectric only records started activities, so the recorded intent is used to build the
        // page activity by hand.
        NotificationsWebActivity page = Robolectric.buildActivity(NotificationsWebActivity.class, open).setup().get();
        assertEquals("Welcome", ((TextView) page.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals("Thank you for using Welmetro.", ((TextView) page.findViewById(R.id.tools_notification_message)).getText().toString());
        assertEquals(server + "/news/1", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aReportArrivesAtThePanelWithItsText() throws Exception {
        // REPORTS is shared by every test in the JVM, so its size is taken first and only the
        // entry added at that index is checked.
        int before = server.StandInServer.REPORTS.size();
        Dialog dialog = reportDialog();
        ((EditText) MoviesSeriesTest.find(dialog.getWindow().getDecorView(), EditText.class)).setText("The picture freezes");
        SettingsTest.find(dialog.getWindow().getDecorView(), "Save").performClick();
        // Both must happen: a new report reaches the server and the dialog closes itself.
        assertTrue(StandIn.until(() -> server.StandInServer.REPORTS.size() > before && !dialog.isShowing()));
        assertEquals("The picture freezes", server.StandInServer.REPORTS.get(before).get("message"));
        assertEquals(dialog.getContext().getString(R.string.report_problem), server.StandInServer.REPORTS.get(before).get("title"));
    }

    @Test
    public void aboutShowsTheConfiguredTexts() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits until the launcher has stored a non-empty app_author in welmetro_sph before About
        // is opened.
        assertTrue(StandIn.until(() -> !launcher.getSharedPreferences("welmetro_sph", 0).getString("app_author", "").isEmpty()));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Welmetro Team", about.authorView.getText().toString());
        assertEquals("support@panel.example", about.emailView.getText().toString());
    }

    // The rules these rest on.

    @Test
    public void blankReportIsRefusedAndNothingSent() throws Exception {
        int before = server.StandInServer.REPORTS.size();
        Dialog dialog = reportDialog();
        EditText input = (EditText) MoviesSeriesTest.find(dialog.getWindow().getDecorView(), EditText.class);
        // Whitespace only must count as blank.
        input.setText("   ");
        SettingsTest.find(dialog.getWindow().getDecorView(), "Save").performClick();
        // Sleeps and then idles the main looper for a second, giving any background send time to
        // arrive before asserting that none did.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // String.valueOf turns an unset error into "null", so a missing error fails the comparison
        // instead of throwing.
        assertEquals(input.getContext().getString(R.string.report_empty), String.valueOf(input.getError()));
        assertTrue(dialog.isShowing());
        assertEquals(before, server.StandInServer.REPORTS.size());
    }

    @Test
    public void withoutTheServerSpeedTestAndNotificationsSayNetworkError() throws Exception {
        // Points welmetro.server at port 9 on loopback so that the requests of both screens fail.
        System.setProperty("welmetro.server", "http://127.0.0.1:9");
        NetworkSpeedActivity speed = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        speed.findViewById(R.id.tools_speed_start).performClick();
        String error = speed.getString(R.string.network_error);
        assertTrue(StandIn.until(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, speed.startLayout.getVisibility());
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // Notifications report the failure as the network_error text in emptyView, while the speed
        // test shows it as a toast.
        assertTrue(StandIn.until(() -> list.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(error, list.emptyView.getText().toString());
    }

    @Test
    public void queuedDownloadsAllEndAndOnlyFilesStillThereAreListed() throws Exception {
        StandIn.signIn("demo", "demo1234");
        // Both starts go to one service instance, and save() waits until the store holds two more
        // downloads.
        save(downloadIntent("1002", "Harbour Fire"), downloadIntent("1003", "Laugh Lines"));
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Waiting for row 1 makes sure both records were loaded before the size is checked.
        row(list.recyclerView, 1);
        assertEquals(2, list.downloads.size());
        // Removes the first file from disk while its record stays. The fresh list built next must
        // show only the download whose file still exists.
        assertTrue(new File(((DownloadItem) list.downloads.get(0)).filePath).delete());
        DownloadActivity again = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        row(again.recyclerView, 0);
        assertEquals(1, again.downloads.size());

        // commit() writes synchronously, so the details screen built next already sees ui_download
        // false and must hide its Download button.
        RuntimeEnvironment.getApplication().getSharedPreferences("welmetro_sph", 0).edit().putBoolean("ui_download", false).commit();
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, new Intent().putExtra("stream_id", "1001")).setup().get();
        assertEquals(View.GONE, details.findViewById(R.id.screens_download).getVisibility());
    }

    @Test
    public void webPageShowsWithItsTitleAndProgress() throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("web_url", "https://panel.example/help").putExtra("page_title", "Help")).setup().get();
        assertEquals("Help", ((TextView) web.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals("https://panel.example/help", shadowOf(web.webView).getLastLoadedUrl());
        // The shadow WebView reports no progress on its own, so 100 is fed to the chrome client by
        // hand to reach the finished state.
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.findViewById(R.id.pb_webview).getVisibility());
    }

    /** Taps Download on the movie's details screen; returns the service start it asks for. */
    private static Intent downloadIntent(String id, String title) {
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class,
                new Intent().putExtra("stream_id", id).putExtra("stream_name", title)).setup().get();
        details.findViewById(R.id.screens_download).performClick();
        // Robolectric records the service start instead of running the service, so the intent is
        // returned for save() to deliver.
        return shadowOf(details).getNextStartedService();
    }

    /** Hands the starts to one DownloadService and waits until all are saved. */
    private static void save(Intent... starts) throws Exception {
        // Counts existing downloads so the wait below requires exactly one new record per start.
        int saved = downloads();
        // The service is created once with the first intent. Each start in the loop then goes to
        // that instance, always with startId 1.
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, starts[0]).create();
        for (Intent start : starts) {
            controller.withIntent(start).startCommand(0, 1);
            // A short idle after each start lets the main looper run what that start posted before
            // the next one arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        DownloadService service = controller.get();
        // Boolean.TRUE.equals treats a null isFinished as not finished.
        assertTrue(StandIn.until(() -> Boolean.TRUE.equals(service.isFinished) && downloads() == saved + starts.length));
    }

    private static int downloads() {
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        int n = store.getDownloads().size();
        // Each poll opens its own store and closes it, so no handle stays open between polls.
        store.close();
        return n;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // findViewByPosition stays null until the RecyclerView has laid that position out, which
        // happens only after its data has arrived.
        assertTrue(StandIn.until(() -> list.getLayoutManager().findViewByPosition(position) != null));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The report dialog that the settings screen's report tile opens. */
    private static Dialog reportDialog() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Finds the tile by its report_problem text.
        SettingsTest.click(SettingsTest.root(settings), settings.getString(R.string.report_problem));
        // The dialog opened by the tap is the latest one shown.
        return ShadowDialog.getLatestDialog();
    }
}
