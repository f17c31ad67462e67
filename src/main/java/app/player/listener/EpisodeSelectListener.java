/*
 * Mirrors the player controller's visibility onto the activity's bottom bar, episode button and
 * system UI, and records it in static flags on PlayerEpisodesActivity that other code can read.
 * onEpisodeSelected moves the shared episode index in AppState and restarts playback at the
 * position saved for the new episode.
 */
package app.player.listener;

import android.view.View;

import androidx.media3.ui.PlayerView;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

import app.model.Episode;
import app.state.AppState;
import app.ui.AppUtils;

public final class EpisodeSelectListener implements PlayerView.ControllerVisibilityListener {

    public final PlayerEpisodesActivity activity;

    public EpisodeSelectListener(PlayerEpisodesActivity activity) {
        this.activity = activity;
    }

    // ── Controls visibility ──────────────────────────────────────────────────

    @Override
    public void onVisibilityChanged(int visibility) {
        PlayerEpisodesActivity.controlsVisible = visibility == View.VISIBLE;
        PlayerEpisodesActivity.controllerFullyVisible = activity.playerView.c();

        activity.findViewById(R.id.linear_bottom).setVisibility(visibility);

        // The index must point inside episodeList; past the end, the button keeps whatever
        // visibility it already had.
        if (AppState.episodePosition < AppState.episodeList.size()) {
            activity.episodeButton.setVisibility(visibility);
        }

        AppUtils.updateSystemUi(activity, activity.playerView, visibility == View.VISIBLE);

        if (PlayerEpisodesActivity.isTvBox && visibility == View.VISIBLE) {
            activity.findViewById(R.id.iv_previous_btn).requestFocus();
        }
    }

    // ── Episode selection ─────────────────────────────────────────────────────

    public void onEpisodeSelected(int position) {
        // Written first because the lookup below reads the episode back through this index;
        // position must be a valid index into episodeList.
        AppState.episodePosition = position;
        activity.playWithSeek(activity.dbHelper.getSeekPosition("epi_seek", ((Episode) AppState.episodeList.get(AppState.episodePosition)).id, ((Episode) AppState.episodeList.get(AppState.episodePosition)).title));
    }
}
