package app.callback;

import android.content.Intent;

import app.state.AppState;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

/**
 * The season tabs and episode list of the series details: playEpisode hands the shown season's
 * episodes to the episode player, starting at the tapped one.
 */
public final class EpisodePlayListener {

    public final DetailsSeriesActivity activity;

    public EpisodePlayListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    public void playEpisode(int position) {
        AppState.episodeList.clear();
        AppState.episodeList.addAll(activity.episodes);
        AppState.episodePosition = position;
        activity.startActivity(new Intent(activity, PlayerEpisodesActivity.class));
    }
}
