/*
 * Robolectric UI tests for the movie, series, search, filter, favourites, parental-lock and
 * continue-watching screens. Before each test, signIn opens the screen that StandIn.signIn's
 * intent names, waits until the "json_series" catalogue is readable and records vod. Tests move
 * between screens with static helpers: open builds and sets up an activity from an intent, next
 * follows the intent the previous activity started, and click taps the first clickable view in a
 * RecyclerView row and then idles the main looper. texts flattens visible TextViews into
 * space-terminated strings, and the assertions compare these exactly. Players are checked through
 * their static exoPlayer fields, so each check sees the player that was set up most recently.
 */
package lantevik.welmetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import app.iptv.CatalogueReader;
import app.model.Episode;
import app.state.AppState;
import lantevik.welmetro.activity.*;
import lantevik.welmetro.activity.player.*;
import lantevik.welmetro.activity.ui.BestProActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MoviesSeriesTest {

    /**
     * Prefix of the demo account's series episode files, so an episode URL is vod plus id plus
     * extension, e.g. vod + "50201.mkv".
     */
    String vod;

    /**
     * Reads the static player of the episodes screen, so it reflects whichever episode player was
     * built last.
     */
    static String playing() {
        return PlayerEpisodesActivity.exoPlayer.getCurrentUri();
    }

    @Before
    public void signIn() throws Exception {
        open(StandIn.signIn("demo", "demo1234"));
        // Waiting for the cached series catalogue means every test starts with series data already
        // stored.
        assertTrue(StandIn.until(() -> !CatalogueReader.read(RuntimeEnvironment.getApplication(), "json_series").isEmpty()));
        vod = StandIn.start() + "/series/demo/demo1234/";
    }

    @Test
    public void movieCategoryGridOpensDetails() throws Exception {
        MovieActivity movies = movies(3);
        // Each title ends in one space, so this string means exactly two grid titles in this
        // order.
        assertTrue(StandIn.until(() -> texts(movies.gridRecyclerView).equals("The Long Chase Harbour Fire ")));
        // Position 1 is the second title, Harbour Fire, whose plot the next step waits for.
        click(movies.gridRecyclerView, 1);
        DetailsMovieActivity details = next(movies);
        assertTrue(StandIn.until(() -> texts(details.findViewById(R.id.screens_plot)).startsWith("Firefighters")));
    }

    @Test
    public void movieStoppedMidwayResumesThere() throws Exception {
        DetailsMovieActivity details = details("1002");
        details.findViewById(R.id.screens_play).performClick();
        // The player is built from the intent the Play button started; setup runs it through
        // create, start and resume.
        ActivityController<PlayerMovieActivity> player = Robolectric.buildActivity(PlayerMovieActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        assertTrue(StandIn.until(() -> PlayerMovieActivity.exoPlayer.isPlaying()));
        assertTrue(PlayerMovieActivity.exoPlayer.getCurrentUri().endsWith("/movie/demo/demo1234/1002.mkv"));
        // Advances the main looper's clock by 90 seconds, so the player has a position of about 90
        // s when it is paused, stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        player.pause().stop().destroy();
        DetailsMovieActivity again = details("1002");
        again.findViewById(R.id.screens_resume).performClick();
        next(again);
        long at = PlayerMovieActivity.exoPlayer.getCurrentPosition();
        // 90000 to 99999 ms accepts the 90 s reached above plus some slack from playback after
        // resuming.
        assertTrue(at >= 90000 && at < 100000);
    }

    @Test
    public void seriesSeasonsEpisodesAndNextEpisode() throws Exception {
        SeriesActivity series = series(3);
        assertTrue(StandIn.until(() -> texts(series.gridRecyclerView).equals("The Station Harbour Lights ")));
        click(series.gridRecyclerView, 0);
        DetailsSeriesActivity details = next(series);
        RecyclerView seasons = details.findViewById(R.id.screens_seasons);
        // Row 1 below is Season 2, so the episode list must then contain S02E02.
        assertTrue(StandIn.until(() -> texts(seasons).equals("Season 1 Season 2 ")));
        click(seasons, 1);
        // Needs no wait because click has already idled the main looper.
        assertTrue(texts(details.findViewById(R.id.screens_list)).contains("S02E02 - Closing Time"));
        click(details.findViewById(R.id.screens_list), 0);
        // Row 0 of Season 2 is episode 50201; the Next button then moves to 50202.
        PlayerEpisodesActivity player = next(details);
        assertEquals(vod + "50201.mkv", playing());
        player.findViewById(R.id.players_next).performClick();
        assertEquals(vod + "50202.mkv", playing());
        player.findViewById(R.id.players_episodes).performClick();
        // The episodes dialog lists the season's episodes, and picking row 0 returns to 50201.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), 0);
        assertEquals(vod + "50201.mkv", playing());
    }

    @Test
    public void trailerHandsItsVideoIdToThePlayer() throws Exception {
        DetailsMovieActivity details = details("1001");
        details.findViewById(R.id.screens_trailer).performClick();
        // The trailer screen's player view holds a WebView, whose JavaScript bridge is driven by
        // hand below.
        WebView page = (WebView) find(((YouTubePlayerActivity) next(details)).youTubePlayerView, WebView.class);
        Object bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // The two bridge methods are invoked in the order the page would call them, and the looper
        // is idled after each so that work they post runs before the next one.
        for (String event : new String[]{"sendYouTubeIFrameAPIReady", "sendReady"}) {
            Method m = bridge.getClass().getMethod(event);
            // setAccessible lets the call succeed even when the bridge class itself is not public.
            m.setAccessible(true);
            m.invoke(bridge);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Expects the video id of movie 1001 and a start time of 0.0 seconds.
        assertEquals("javascript:loadVideo('LongChase01',0.0)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void favouriteAddedIsListedAndRemoved() throws Exception {
        TextView button = details("1003").findViewById(R.id.screens_favourite);
        button.performClick();
        assertEquals("Remove from favourites", button.getText().toString());
        // Per these assertions, category row 0 of the movie screen lists favourites: one title
        // after adding and none after removing.
        assertEquals("Laugh Lines ", grid(movies(0)));
        button.performClick();
        assertEquals("", grid(movies(0)));
    }

    @Test
    public void episodeThatFailsIsRetriedThenGivenUp() throws Exception {
        // The episode player is set up without extras, so it plays from the static AppState list;
        // here that list holds one episode with id 99999 at position 0.
        AppState.episodeList.clear();
        AppState.episodeList.add(new Episode("99999", "Gone", "mkv", "1", "", "", "", ""));
        AppState.episodePosition = 0;
        Robolectric.buildActivity(PlayerEpisodesActivity.class).setup();
        String gaveUp = RuntimeEnvironment.getApplication().getString(R.string.msg_no_internet);
        assertTrue(StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // The positive button retries, and after the retry also fails, the msg_no_internet toast
        // is expected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.until(() -> gaveUp.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void continueWatchingResumesTheEpisode() throws Exception {
        // Plays the second Paper Boats episode and closes that player at once.
        next(paperBoats()).finish();
        // Clearing the in-memory episode list makes continue watching find the episode without it.
        AppState.episodeList.clear();
        assertNull(continueWatching());
        // 50302.mp4 is the episode paperBoats picked.
        assertEquals(vod + "50302.mp4", playing());
    }

    @Test
    public void searchFindsMatchesAndEmptyQueryNone() throws Exception {
        // The uppercase query "HARB" still matches "Harbour Fire".
        SearchActivity search = search("Movie", "HARB");
        assertEquals("Harbour Fire ", texts(search.resultsList));
        click(search.resultsList, 0);
        assertEquals("1002", shadowOf(search).getNextStartedActivity().getStringExtra("stream_id"));
        // A whitespace-only query leaves the results list hidden, which makes texts return "".
        assertEquals(View.GONE, search("Movie", " ").resultsList.getVisibility());
    }

    @Test
    public void filterDialogSwitchesTheGrid() throws Exception {
        FilterActivity filter = open(FilterActivity.class);
        assertTrue(StandIn.until(() -> texts(filter.itemRecycler).startsWith("Metro News City 24")));
        filter.findViewById(R.id.btn_favourite).performClick();
        assertTrue(StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Item 1 of the list dialog switches the grid to the group beginning "Sport One Sport
        // Two".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(StandIn.until(() -> texts(filter.itemRecycler).startsWith("Sport One Sport Two")));
    }

    @Test
    public void lockedCategoriesNeedTheParentalPassword() throws Exception {
        movies(5);
        // A wrong password leaves the latest dialog showing.
        enter("1234");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SeriesActivity series = series(5);
        // The locked series category shows nothing until the right password is entered.
        assertEquals("", texts(series.gridRecyclerView));
        enter("0000");
        assertTrue(StandIn.until(() -> texts(series.gridRecyclerView).equals("After Dark ")));
    }

    @Test
    public void eachSearchPageFindsAndOpensItsKind() throws Exception {
        SearchActivity live = search("Live", "sport");
        click(live.resultsList, 1);
        assertNotNull(shadowOf(live).getNextStartedActivity());
        // Opening a live result starts playback of channel 202, read through LiveTvTest.playing.
        assertEquals("202", LiveTvTest.playing());
        SearchActivity series = search("Series", "boats");
        click(series.resultsList, 0);
        assertEquals("503", shadowOf(series).getNextStartedActivity().getStringExtra("series_id"));
        // Adds an M3U playlist so that the MoviePlaylist and LivePlaylist search pages below have
        // data.
        AddPlaylistActivity add = open(AddPlaylistActivity.class);
        ((TextView) add.findViewById(R.id.edt_playlist_name)).setText("Mine");
        ((TextView) add.findViewById(R.id.edt_playlist_url)).setText(StandIn.start() + "/get.php?username=demo&password=demo1234&type=m3u_plus");
        add.findViewById(R.id.tv_save_changes).performClick();
        // Waits until saving starts the next screen, then searches the imported playlist.
        assertTrue(StandIn.until(() -> shadowOf(add).peekNextStartedActivity() != null));
        assertEquals("Laugh Lines ", texts(search("MoviePlaylist", "laugh").resultsList));
        assertEquals("Sport Two ", texts(search("LivePlaylist", "two").resultsList));
    }

    @Test
    public void continueWatchingIsEachUsersOwn() throws Exception {
        next(paperBoats()).finish();
        open(StandIn.signIn("family", "family5678"));
        // After a different user signs in, the first user's episode is not offered.
        assertEquals("There is nothing to continue watching", continueWatching());
    }

    /**
     * Opens series 503, waits for its two episodes and taps row 1; the caller follows the started
     * player with next.
     */
    DetailsSeriesActivity paperBoats() throws Exception {
        DetailsSeriesActivity details = open(DetailsSeriesActivity.class, "series_id", "503", "series_name", "Paper Boats");
        assertTrue(StandIn.until(() -> details.episodes.size() == 2));
        click(details.findViewById(R.id.screens_list), 1);
        return details;
    }

    /** null when a player opened, else the toast. */
    String continueWatching() throws Exception {
        BestProActivity home = open(BestProActivity.class);
        home.findViewById(R.id.home_continue).performClick();
        // peek leaves the intent in place so that next(home) can still consume it.
        if (shadowOf(home).peekNextStartedActivity() == null) return ShadowToast.getTextOfLatestToast();
        next(home);
        return null;
    }

    static SearchActivity search(String page, String query) throws Exception {
        SearchActivity search = open(SearchActivity.class, "page", page);
        search.searchInput.setText(query);
        // Submits through the keyboard's search action; the wait then ends once the progress bar
        // is no longer VISIBLE.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(StandIn.until(() -> search.progressBar.getVisibility() != View.VISIBLE));
        return search;
    }

    static MovieActivity movies(int row) throws Exception {
        MovieActivity movies = open(MovieActivity.class);
        // A non-null categoryAdapter shows the category list is bound before a row is clicked.
        assertTrue(StandIn.until(() -> movies.categoryAdapter != null));
        click(movies.listRecyclerView, row);
        return movies;
    }

    static String grid(MovieActivity movies) throws Exception {
        // The wait's result is not asserted, so the grid is read even if loading never finished.
        StandIn.until(() -> !movies.isLoading);
        return texts(movies.gridRecyclerView);
    }

    static SeriesActivity series(int row) throws Exception {
        SeriesActivity series = open(SeriesActivity.class);
        assertTrue(StandIn.until(() -> series.categoryAdapter != null));
        click(series.listRecyclerView, row);
        return series;
    }

    static DetailsMovieActivity details(String id) throws Exception {
        // stream_name is only a label built from the id; the wait then needs a non-empty plot.
        DetailsMovieActivity details = open(DetailsMovieActivity.class, "stream_id", id, "stream_name", "Movie " + id);
        assertTrue(StandIn.until(() -> !texts(details.findViewById(R.id.screens_plot)).trim().isEmpty()));
        return details;
    }

    static void enter(String password) {
        // Types into the latest dialog's first EditText, then clicks the first view that
        // findViewsWithText matches for "Done".
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(root, EditText.class)).setText(password);
        ArrayList<View> done = new ArrayList<>();
        root.findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * extras are key/value pairs in order; an odd count throws ArrayIndexOutOfBoundsException at
     * extras[i + 1].
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class comes from the intent's component, and the unchecked cast means a
        // mismatched T fails with a ClassCastException at the caller.
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, and a null one fails inside open.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static void click(View list, int row) {
        // findViewByPosition returns only rows that have been laid out, and find with View.class
        // picks the row's first view with a click listener, which may be the row itself.
        find(((RecyclerView) list).getLayoutManager().findViewByPosition(row), View.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first of type in view's tree; View.class: the first with a click listener. */
    static View find(View view, Class<?> type) {
        // Depth-first and pre-order, so a parent that matches wins over its children; returns null
        // when nothing matches.
        if (type == View.class ? view.hasOnClickListeners() : type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static String texts(View view) {
        // A view that is not VISIBLE counts as empty, and so do all its children, as with a GONE
        // results list.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Any TextView, including buttons and edit fields, adds its text plus one space, e.g.
        // "Season 1 Season 2 ".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
