package app.callback;

import android.content.Intent;

import app.state.AppState;
import app.store.FavoritesStore;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

/**
 * The season tabs and episode list of the series details: playEpisode hands the shown season's
 * episodes to the episode player, starting at the tapped one, and puts the series first in the
 * recently watched series.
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
        FavoritesStore store = new FavoritesStore(activity);
        store.addToRecent("recent_series", activity.series);
        store.close();
        activity.startActivity(new Intent(activity, PlayerEpisodesActivity.class));
    }
}
