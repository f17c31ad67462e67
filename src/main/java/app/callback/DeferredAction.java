/*
 * Runs one of many small deferred UI steps, picked by an integer kind fixed at construction,
 * against a target whose type depends on that kind. Because it is a Runnable, an instance can be
 * posted to a handler or view and run later. run reads only the two final fields, so the same
 * instance can run more than once with the same effect. Paging kinds set the owner's flag and
 * start the next load, player kinds start playback unless the activity is finishing, settings
 * kinds swap layouts and toast, and the last three show an exit dialog.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.FadeViewHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;

import app.decoder.CallbackDispatcher;
import app.iptv.FetchTask;
import app.main.AppDialogs;
import app.model.Episode;
import app.player.listener.PlayerEventListener;
import app.speedtest.SpeedTest;
import app.state.AppState;
import app.task.RadioLoadTask;
import app.toast.ToastHelper;
import app.ui.AppUtils;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.epg.EPGTwoActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import lantevik.welmetro.activity.setting.SettingFormatActivity;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;
import lantevik.welmetro.activity.setting.SettingUIActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;

/**
 * `kind` selects the action. Target types vary: a PagingScrollListener for kinds 1–4, 6, 7 and 9; a
 * PlayerEventListener for 14–17; a CallbackDispatcher for 23; otherwise the object cast in the
 * branch.
 */
public final class DeferredAction implements Runnable {

    /**
     * Selects the branch in run. A value with no case of its own, including negative ones and ones
     * above 28, falls to the default branch.
     */
    public final int kind;
    /**
     * Must match kind. Each branch casts it, or its owner, host or target field, to a concrete
     * type, so a mismatch throws ClassCastException only when run executes, never at construction.
     */
    public final Object target;

    /**
     * Stores the pair without any check; the argument order is target then kind.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends in a return, so no branch falls through into the next.
        switch (kind) {
            case 0:
                FilterActivity activity = (FilterActivity) target;
                // Starts a FetchTask with the argument 1 for the filter activity, handing it a
                // FilterCategoriesCallback of kind 0 bound to the same activity; execute receives
                // an empty String array.
                new FetchTask(activity, 1, new FilterCategoriesCallback(activity, 0)).execute(new String[0]);
                return;
            // Paging pattern: the flag is set to TRUE before the load call, so loadItems already
            // sees it. Both calls go through the scroll listener's owner, which must be a
            // FilterActivity here.
            case 1:
                ((FilterActivity) ((PagingScrollListener) target).owner).isLoaded = Boolean.TRUE;
                ((FilterActivity) ((PagingScrollListener) target).owner).loadItems();
                return;
            // Same paging pattern as kind 1, with the owner cast to FilterPlaylistActivity.
            case 2:
                ((FilterPlaylistActivity) ((PagingScrollListener) target).owner).isLoaded = Boolean.TRUE;
                ((FilterPlaylistActivity) ((PagingScrollListener) target).owner).loadItems();
                return;
            // Paging pattern with the flag named isPending and the load done by loadStreams.
            case 3:
                ((LiveTvActivity) ((PagingScrollListener) target).owner).isPending = Boolean.TRUE;
                ((LiveTvActivity) ((PagingScrollListener) target).owner).loadStreams();
                return;
            // Paging pattern on a MovieActivity owner: isPending, then loadMovies.
            case 4:
                ((MovieActivity) ((PagingScrollListener) target).owner).isPending = Boolean.TRUE;
                ((MovieActivity) ((PagingScrollListener) target).owner).loadMovies();
                return;
            case 5:
                NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) target;
                // The test starts only when a network is available. The start layout is hidden and
                // the progress and result layouts shown before startTest is called.
                if (AppUtils.isNetworkAvailable(networkSpeedActivity)) {
                    networkSpeedActivity.startLayout.setVisibility(View.GONE);
                    networkSpeedActivity.progressLayout.setVisibility(View.VISIBLE);
                    networkSpeedActivity.resultLayout.setVisibility(View.VISIBLE);
                    SpeedTest speedTest = new SpeedTest();
                    speedTest.activity = networkSpeedActivity;
                    // Speed test results come back through a CallbackDispatcher of kind 8 bound to
                    // the same activity.
                    speedTest.listener = new CallbackDispatcher(networkSpeedActivity, 8);
                    // The URL is passed through AppUtils.serverUrl rather than used as written.
                    speedTest.url = AppUtils.serverUrl("https://speedtest.example/uploads/1Mo.dat");
                    speedTest.total = 1;
                    speedTest.startTest();
                    return;
                }
                // Without a network the layouts are left as they were, and only a short error
                // toast appears.
                ToastHelper.show(networkSpeedActivity, networkSpeedActivity.getString(R.string.network_error), Toast.LENGTH_SHORT);
                return;
            // Paging pattern again, here with the flag named isScroll and the load done by
            // loadData.
            case 6:
                ((PlaylistLiveTvActivity) ((PagingScrollListener) target).owner).isScroll = Boolean.TRUE;
                ((PlaylistLiveTvActivity) ((PagingScrollListener) target).owner).loadData();
                return;
            case 7:
                ((PlaylistMovieActivity) ((PagingScrollListener) target).owner).isPending = Boolean.TRUE;
                ((PlaylistMovieActivity) ((PagingScrollListener) target).owner).loadMovies();
                return;
            case 8:
                // The radio activity itself is the target, not a scroll listener; a RadioLoadTask
                // is run for it with an empty String array.
                RadioActivity radioActivity = (RadioActivity) target;
                new RadioLoadTask(radioActivity).execute(new String[0]);
                return;
            // Paging pattern on a SeriesActivity owner, using nextPageFlag and loadSeries.
            case 9:
                ((SeriesActivity) ((PagingScrollListener) target).owner).nextPageFlag = Boolean.TRUE;
                ((SeriesActivity) ((PagingScrollListener) target).owner).loadSeries();
                return;
            case 10:
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) target;
                // Polling step: while retryScheduled is true and the activity is not finishing, it
                // reloads the device list and posts retryRunnable to run after 5000 ms, that is 5
                // seconds. Once retryScheduled is false or the activity is finishing, this branch
                // neither reloads nor posts again.
                if (signInDeviceActivity.retryScheduled && !signInDeviceActivity.isFinishing()) {
                    signInDeviceActivity.loadDevices();
                    signInDeviceActivity.handler.postDelayed(signInDeviceActivity.retryRunnable, 5000L);
                    return;
                }
                return;
            case 11:
                EPGTwoActivity epgActivity = (EPGTwoActivity) target;
                View view;
                // The layout manager may be null, and findViewByPosition(0) may return null if there
                // is no child at 0. In either case focus is left unchanged.
                RecyclerView.LayoutManager layoutManager = epgActivity.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    view = layoutManager.findViewByPosition(0);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            case 12:
                FadeViewHelper fader = (FadeViewHelper) target;
                // The Kotlin check throws if target is null, before fade is called with 0.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fader, "this$0");
                fader.fade(0.0f);
                return;
            case 13:
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) target;
                // Unlike kind 14, target here is the activity itself rather than a listener that
                // holds it.
                playerEpisodesActivity.refreshControls();
                return;
            case 14:
                PlayerEpisodesActivity playerEpisodesActivity2 = (PlayerEpisodesActivity) ((PlayerEventListener) target).host;
                // A finishing activity is skipped, so a run that arrives after the user has left
                // starts no playback.
                if (!playerEpisodesActivity2.isFinishing()) {
                    // Resumes the current episode: the entry at AppState.episodePosition in
                    // AppState.episodeList supplies the id and title for the epi_seek lookup. If
                    // that index lies outside the list, get throws.
                    playerEpisodesActivity2.playWithSeek(playerEpisodesActivity2.dbHelper.getSeekPosition("epi_seek", ((Episode) AppState.episodeList.get(AppState.episodePosition)).id, ((Episode) AppState.episodeList.get(AppState.episodePosition)).title));
                    return;
                }
                return;
            case 15:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) ((PlayerEventListener) target).host;
                if (!playerLiveActivity.isFinishing()) {
                    // Live playback starts without any stored seek position.
                    playerLiveActivity.startPlayback();
                    return;
                }
                return;
            case 16:
                PlayerEventListener listener = (PlayerEventListener) target;
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) listener.host;
                if (!playerMovieActivity.isFinishing()) {
                    // Same resume idea for movies, keyed by movie_seek and using the activity's
                    // own movieId and movieTitle rather than shared AppState.
                    playerMovieActivity.startPlayback(playerMovieActivity.dbHelper.getSeekPosition("movie_seek", playerMovieActivity.movieId, playerMovieActivity.movieTitle));
                    return;
                }
                return;
            case 17:
                PlayerEventListener singleListener = (PlayerEventListener) target;
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) singleListener.host;
                if (!playerSingleURLActivity.isFinishing()) {
                    playerSingleURLActivity.startPlayback();
                    return;
                }
                return;
            case 18:
                YouTubePlayerSeekBar youTubePlayerSeekBar = (YouTubePlayerSeekBar) target;
                // The same Kotlin null check as kind 12 runs before p is given empty text.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(youTubePlayerSeekBar, "this$0");
                youTubePlayerSeekBar.p.setText("");
                return;
            case 19:
                // Kinds 19–22, 24 and 25 share one pattern: show layoutRate, hide layoutConfig,
                // and show a long toast.
                SettingAutomationActivity automationActivity = (SettingAutomationActivity) target;
                automationActivity.findViewById(R.id.layoutRate).setVisibility(View.VISIBLE);
                automationActivity.findViewById(R.id.layoutConfig).setVisibility(View.GONE);
                ToastHelper.show(automationActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 20:
                SettingFormatActivity formatActivity = (SettingFormatActivity) target;
                formatActivity.findViewById(R.id.layoutRate).setVisibility(View.VISIBLE);
                formatActivity.findViewById(R.id.layoutConfig).setVisibility(View.GONE);
                // Beyond the shared pattern, the format screen also shows tv_title and hides
                // ll_clock; kinds 22 and 24 do the same.
                formatActivity.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                formatActivity.findViewById(R.id.ll_clock).setVisibility(View.GONE);
                ToastHelper.show(formatActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 21:
                SettingGeneralActivity generalActivity = (SettingGeneralActivity) target;
                generalActivity.findViewById(R.id.layoutRate).setVisibility(View.VISIBLE);
                generalActivity.findViewById(R.id.layoutConfig).setVisibility(View.GONE);
                // The general settings screen shows rl_main and hides rl_loading instead.
                generalActivity.findViewById(R.id.rl_main).setVisibility(View.VISIBLE);
                generalActivity.findViewById(R.id.rl_loading).setVisibility(View.GONE);
                ToastHelper.show(generalActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 22:
                SettingMultiScreenActivity multiScreenActivity = (SettingMultiScreenActivity) target;
                multiScreenActivity.findViewById(R.id.layoutRate).setVisibility(View.VISIBLE);
                multiScreenActivity.findViewById(R.id.layoutConfig).setVisibility(View.GONE);
                multiScreenActivity.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                multiScreenActivity.findViewById(R.id.ll_clock).setVisibility(View.GONE);
                ToastHelper.show(multiScreenActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 23:
                // For kind 23, the activity is the target of the dispatcher, not target itself.
                SettingMultiScreenActivity settingMultiScreenActivity = (SettingMultiScreenActivity) ((CallbackDispatcher) target).target;
                // Shows layoutScreen, hides layoutScreenConfig and refreshes the screen image,
                // with no toast, unlike kind 22 on the same activity type.
                settingMultiScreenActivity.findViewById(R.id.layoutScreen).setVisibility(View.VISIBLE);
                settingMultiScreenActivity.findViewById(R.id.layoutScreenConfig).setVisibility(View.GONE);
                settingMultiScreenActivity.updateScreenImage();
                return;
            case 24:
                SettingTimeFormatActivity timeFormatActivity = (SettingTimeFormatActivity) target;
                timeFormatActivity.findViewById(R.id.layoutRate).setVisibility(View.VISIBLE);
                timeFormatActivity.findViewById(R.id.layoutConfig).setVisibility(View.GONE);
                timeFormatActivity.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                timeFormatActivity.findViewById(R.id.ll_clock).setVisibility(View.GONE);
                ToastHelper.show(timeFormatActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 25:
                SettingUIActivity uiActivity = (SettingUIActivity) target;
                uiActivity.findViewById(R.id.layoutRate).setVisibility(View.VISIBLE);
                uiActivity.findViewById(R.id.layoutConfig).setVisibility(View.GONE);
                uiActivity.findViewById(R.id.rl_ui_view).setVisibility(View.VISIBLE);
                uiActivity.findViewById(R.id.rl_progress).setVisibility(View.GONE);
                ToastHelper.show(uiActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            case 26:
                SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker) target;
                // isContinueSettlingRunnablePosted is cleared first. If the drag helper still
                // continues settling, continueSettlingToState(targetState) runs again; otherwise,
                // when h equals 2, r(targetState) is called.
                tracker.isContinueSettlingRunnablePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
                // If i is null, the continueSettling call is skipped and control goes on to the h
                // check rather than throwing.
                ViewDragHelper dragHelper = sideSheetBehavior.i;
                // ViewDragHelper.continueSettling returns true while a settle is still in progress
                // and should be called again.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(tracker.targetState);
                    return;
                } else {
                    return;
                }
            case 27:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) target;
                // The exit dialog appears only for an activity that is not finishing. Kinds 28 and
                // the default repeat this for their own activity types.
                if (!blackPantherActivity.isFinishing()) {
                    AppDialogs.showExitDialog(blackPantherActivity);
                    return;
                }
                return;
            case 28:
                GlossyActivity glossyActivity = (GlossyActivity) target;
                if (!glossyActivity.isFinishing()) {
                    AppDialogs.showExitDialog(glossyActivity);
                    return;
                }
                return;
            default:
                // Any kind not matched above lands here, so target must then be a
                // HalloweenUIActivity.
                HalloweenUIActivity halloweenUIActivity = (HalloweenUIActivity) target;
                if (!halloweenUIActivity.isFinishing()) {
                    AppDialogs.showExitDialog(halloweenUIActivity);
                    return;
                }
                return;
        }
    }
}
