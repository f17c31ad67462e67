/*
 * Robolectric tests for the routes in that do not use account login: importing an M3U playlist
 * from a URL or a file, saving a single stream URL, picking a local video, and the radio screen.
 * Screens are built directly, or through fromSignIn, which taps a sign-in button, checks the class
 * the started intent names and builds that screen. tap waits until enough clickable views exist
 * inside a view before clicking one. stored and save read back what the app wrote to the
 * "welmetro_sph" and "welmetro_json" preferences files, and save returns json_playlist, so an
 * empty string means nothing was imported.
 */
package lantevik.welmetro;

import static lantevik.welmetro.StandIn.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lantevik.welmetro.activity.*;
import lantevik.welmetro.activity.player.*;
import lantevik.welmetro.activity.ui.*;

/** M3U playlist, single stream URL, local videos, radio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class PlaylistTest {

    static <T extends Activity> T open(Class<T> screen) {
        // A null intent lets Robolectric build its default intent for the screen.
        return open(null, screen);
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the n-th clickable view inside v (a list's row, a dialog's button); n < 0 counts from the end. */
    static void tap(View v, int n) throws InterruptedException {
        // Clickables are collected again on each poll, so rows bound later are counted.
        List<View> found = new ArrayList<>();
        StandIn.until(() -> {
            found.clear();
            clickables(v, found);
            // Index n needs more than n views; for negative n, -1 needs at least one and picks the
            // last, and -2 with five views picks index 3.
            return found.size() > (n < 0 ? -n - 1 : n);
        });
        // The wait's result is ignored, so too few views fail here with IndexOutOfBoundsException.
        found.get(n < 0 ? found.size() + n : n).performClick();
    }

    static void clickables(View v, List<View> out) {
        // A clickable view is added without searching its children, so clickable views nested
        // inside a clickable row are not counted.
        if (v.hasOnClickListeners()) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String stored(String file, String key) {
        // A key that is missing reads as "".
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    /** Saves the form and returns what the import stored as json_playlist ("" when refused). */
    static String save(AddPlaylistActivity add) throws Exception {
        add.findViewById(R.id.tv_save_changes).performClick();
        // Not asserted, so the stored value is read even if the loading dialog never closed.
        StandIn.until(() -> !add.loadingDialog.isShowing());
        return stored("welmetro_json", "json_playlist");
    }

    /** Taps the sign-in screen's button (M3U playlist, Stream URL, Local videos) and opens the screen it starts. */
    static <T extends Activity> T fromSignIn(int button, Class<T> screen) throws Exception {
        SignInActivity signIn = open(SignInActivity.class);
        signIn.findViewById(button).performClick();
        Intent intent = next(signIn);
        // Checks that the sign-in button started the expected screen before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent, screen);
    }

    static Intent importUrl(String url) throws Exception {
        AddPlaylistActivity add = fromSignIn(R.id.btn_sign_in_playlist, AddPlaylistActivity.class);
        type(add, R.id.edt_playlist_name, "Mine");
        type(add, R.id.edt_playlist_url, url);
        // The intent the form starts after saving is the playlist home screen, checked by the
        // callers.
        save(add);
        return next(add);
    }

    static String m3u(String password) throws Exception {
        // Passing "wrong" as the password makes the load fail in wrongPlaylistEntriesAreRefused.
        return StandIn.start() + "/get.php?username=demo&password=" + password + "&type=m3u_plus&output=ts";
    }

    @Test
    public void playlistUrlImportsChannelsAndMoviesThatPlay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Marks a user as logged in and seeds a json_live value, so the check below can show that
        // the import cleared it.
        app.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE).edit().putBoolean("islogged", true).commit();
        app.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE).edit().putString("json_live", "[{}]").commit();
        Intent home = importUrl(m3u("demo1234"));
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("playlist", stored("welmetro_sph", "login_type"));
        assertEquals(m3u("demo1234"), stored("welmetro_sph", "playlist_url"));
        assertEquals("", stored("welmetro_json", "json_live"));
        // The playlist holds 23 entries, and the home screen's count shows the same number.
        assertEquals(23, new JSONArray(stored("welmetro_json", "json_playlist")).length());
        PlaylistActivity playlist = open(home, PlaylistActivity.class);
        assertTrue(((TextView) playlist.findViewById(R.id.hs_playlist_count)).getText().toString().contains("23"));

        playlist.findViewById(R.id.hs_playlist_live).performClick();
        PlaylistLiveTvActivity live = open(next(playlist), PlaylistLiveTvActivity.class);
        StandIn.until(() -> live.arrayList.size() == 4);
        tap(live.rv, 0);
        assertEquals(PlayerLiveActivity.class.getName(), next(live).getComponent().getClassName());

        playlist.findViewById(R.id.hs_playlist_movies).performClick();
        PlaylistMovieActivity movies = open(next(playlist), PlaylistMovieActivity.class);
        StandIn.until(() -> movies.findViewById(R.id.screens_list).getVisibility() == View.VISIBLE);
        tap(movies.findViewById(R.id.screens_list), 0);
        Intent player = next(movies);
        assertEquals(PlayerSingleURLActivity.class.getName(), player.getComponent().getClassName());
        // Movie entries open the single-URL player with the movie's stream URL.
        assertTrue(player.getStringExtra("channel_url").endsWith("/movie/demo/demo1234/1001.mp4"));

        FilterPlaylistActivity filter = open(FilterPlaylistActivity.class);
        StandIn.until(() -> filter.items.size() == 4);
        // Category row 1 narrows the filter from four items to three.
        tap(filter.categoryRecycler, 1);
        StandIn.until(() -> filter.items.size() == 3);
        tap(filter.itemRecycler, 0);
        assertEquals(PlayerLiveActivity.class.getName(), next(filter).getComponent().getClassName());
    }

    @Test
    public void loggingOutOfThePlaylistForgetsIt() throws Exception {
        PlaylistActivity playlist = open(importUrl(m3u("demo1234")), PlaylistActivity.class);
        assertFalse(stored("welmetro_json", "json_playlist").isEmpty());
        playlist.findViewById(R.id.hs_logout).performClick();
        // Taps the dialog's last clickable view; the assertions after it show that logout went
        // ahead.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), -1);
        assertEquals(UsersListActivity.class.getName(), next(playlist).getComponent().getClassName());
        assertEquals("none", stored("welmetro_sph", "login_type"));
        assertEquals("", stored("welmetro_json", "json_playlist"));
    }

    @Test
    public void wrongPlaylistEntriesAreRefused() throws Exception {
        AddPlaylistActivity add = open(AddPlaylistActivity.class);
        type(add, R.id.edt_playlist_url, m3u("demo1234"));
        // A missing name stores nothing and marks the name field with required_field.
        assertEquals("", save(add));
        assertEquals(add.getString(R.string.required_field), ((TextView) add.findViewById(R.id.edt_playlist_name)).getError());

        type(add, R.id.edt_playlist_name, "Mine");
        // An ftp URL is refused with playlist_err_url_invalid.
        type(add, R.id.edt_playlist_url, "ftp://example/list.m3u");
        assertEquals("", save(add));
        assertEquals(add.getString(R.string.playlist_err_url_invalid), ShadowToast.getTextOfLatestToast());

        type(add, R.id.edt_playlist_url, m3u("wrong"));
        assertEquals("", save(add));
        assertEquals(add.getString(R.string.models_err_playlist_load), ShadowToast.getTextOfLatestToast());
        // After a failed load the form stays visible and no screen is started.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_form).getVisibility());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void playlistFileIsCheckedAndItsGroupsAndLogosRead() throws Exception {
        AddPlaylistActivity add = open(AddPlaylistActivity.class);
        type(add, R.id.edt_playlist_name, "Mine");
        // File mode with no file picked is refused with no_file_selected.
        add.findViewById(R.id.toggleButtonFile).performClick();
        assertEquals("", save(add));
        assertEquals(add.getString(R.string.no_file_selected), ShadowToast.getTextOfLatestToast());

        File text = File.createTempFile("notes", ".txt");
        add.findViewById(R.id.button_pick_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        StandIn.until(() -> true);
        // A picked .txt file is refused, and selectedFile is left as "".
        assertEquals("", add.selectedFile);
        assertEquals(add.getString(R.string.playlist_err_file_type), ShadowToast.getTextOfLatestToast());

        File list = File.createTempFile("mine", ".m3u");
        Files.writeString(list.toPath(), "#EXTM3U\n#EXTINF:-1 tvg-logo=\"http://img/a,b.png\" group-title=\"Kids\",Toon, TV\n"
                + "http://host/live/1.ts\n#EXTINF:-1,Big Film\nhttp://host/movie/u/p/7.mp4\n");
        add.findViewById(R.id.button_pick_file).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(list)));
        JSONArray entries = new JSONArray(save(add));
        JSONObject toon = entries.getJSONObject(0), film = entries.getJSONObject(1);
        assertEquals(2, entries.length());
        assertEquals("Toon, TV http://img/a,b.png Kids live", toon.getString("name") + " " + toon.getString("imageUrl")
                + " " + toon.getString("categoryId") + " " + toon.getString("streamType"));
        // An entry with no group-title goes into models_playlist_group_other, and the /movie/ URL
        // is expected to be typed movie, while the /live/ one above is live.
        assertEquals(add.getString(R.string.models_playlist_group_other) + " movie", film.getString("categoryId") + " " + film.getString("streamType"));
    }

    @Test
    public void singleUrlIsSavedListedAndPlayed() throws Exception {
        String url = StandIn.start() + "/live/demo/demo1234/101.ts";
        AddSingleURLActivity add = fromSignIn(R.id.btn_sign_in_url, AddSingleURLActivity.class);
        type(add, R.id.edt_playlist_url, url);
        add.findViewById(R.id.tv_save).performClick();
        // The name is checked first, and then an empty URL is refused with required_field on the
        // URL field.
        assertEquals(add.getString(R.string.required_field), ((TextView) add.findViewById(R.id.edt_playlist_name)).getError());
        type(add, R.id.edt_playlist_name, "My stream");
        type(add, R.id.edt_playlist_url, "");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(add.getString(R.string.required_field), ((TextView) add.findViewById(R.id.edt_playlist_url)).getError());

        type(add, R.id.edt_playlist_url, url);
        add.findViewById(R.id.tv_save).performClick();
        SingleStreamActivity list = open(next(add), SingleStreamActivity.class);
        StandIn.until(() -> list.streams.size() == 1);
        tap(list.recyclerView, 0);
        open(next(list), PlayerSingleURLActivity.class);
        // The saved stream plays its URL exactly as entered.
        assertEquals(url, PlayerSingleURLActivity.exoPlayer.getCurrentUri());
        assertEquals("single_stream", stored("welmetro_sph", "login_type"));
    }

    @Test
    public void pickedLocalVideoPlays() throws Exception {
        // Granting READ_MEDIA_VIDEO up front lets the screen reach the video picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        LocalStorageActivity local = fromSignIn(R.id.btn_sign_in_local, LocalStorageActivity.class);
        assertEquals("videos", stored("welmetro_sph", "login_type"));
        local.findViewById(R.id.hs_pick_video).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(local).getNextStartedActivityForResult();
        // The picker is started with request code 12 and ACTION_PICK; the content URI returned is
        // what the local player must play.
        assertEquals(12, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/42");
        shadowOf(local).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        open(next(local), PlayerLocalActivity.class);
        assertEquals(video.toString(), PlayerLocalActivity.exoPlayer.getCurrentUri());
    }

    @Test
    public void radioListsPlaysAndReloadsStations() throws Exception {
        Intent home = StandIn.signIn("demo", "demo1234");
        MoviesSeriesTest.open(home);
        // Waits until the account's json_live is cached before opening radio, which is then
        // expected to list two stations.
        StandIn.until(() -> !stored("welmetro_json", "json_live").isEmpty());
        RadioActivity radio = open(RadioActivity.class);
        StandIn.until(() -> radio.radioList.size() == 2);
        tap(radio.recyclerView, 0);
        assertEquals("Metro FM", ((TextView) radio.findViewById(R.id.screens_title)).getText().toString());
        assertTrue(RadioActivity.player.getCurrentUri().endsWith("/live/demo/demo1234/401.m3u8"));
        assertTrue(RadioActivity.player.getPlayWhenReady());
        radio.findViewById(R.id.screens_play_pause).performClick();
        // The play/pause button switches off playWhenReady.
        assertFalse(RadioActivity.player.getPlayWhenReady());

        // Empties the list so that only the reload can bring back its two stations.
        radio.radioList.clear();
        radio.findViewById(R.id.screens_reload).performClick();
        assertTrue(StandIn.until(() -> radio.radioList.size() == 2));
    }
}
