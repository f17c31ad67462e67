/*
 * Shows one series' details screen, reusing DetailsMovieActivity's static helpers for the header,
 * the request, the info line, favourites and the trailer. The get_series_info answer reaches show,
 * which keeps the whole episodes object and builds one season tab per key. show then names the
 * tabs from the seasons array, selects the first tab and calls loadEpisodes. loadEpisodes turns
 * the chosen season's array into Episode items in episodes. EpisodePlayListener and the adapters
 * work through the public fields, and setting seasonId and calling loadEpisodes again switches the
 * list.
 */
package lantevik.welmetro.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.MultiListAdapter;
import app.base.BaseActivity;
import app.callback.EpisodePlayListener;
import app.click.MultiActionClickListener;
import app.item.SeasonItem;
import app.item.SeriesItem;
import app.model.Episode;
import app.store.FavoritesStore;
import lantevik.welmetro.R;
import welmetro.ui.StreamListAdapter;

/**
 * A series of the provider (extras series_id, series_name, series_rating, series_cover) with its
 * information (get_series_info): the season tabs (a tab shows its episodes,
 * MultiActionClickListener mode 19), the episodes (a tap plays from it on, mode 14), favourites
 * (fav_series), the trailer and sharing.
 */
public class DetailsSeriesActivity extends BaseActivity {

    /**
     * The season tabs as SeasonItem, one per key of the answer's episodes object.
     */
    public final ArrayList seasonList = new ArrayList();
    /** The episodes of the season shown (seasonId). */
    public final ArrayList episodes = new ArrayList();
    /**
     * The id of the season being listed; it stays "" until an answer with at least one season
     * arrives.
     */
    public String seasonId = "";
    public EpisodePlayListener episodePlayer;
    /** The series shown (it joins the recently watched series when an episode plays). */
    public SeriesItem series;
    private String seriesId, cover;
    private String trailer = "";
    /**
     * The answer's episodes object, keyed by season number; empty until show runs, so loadEpisodes
     * lists nothing before then.
     */
    private JSONObject allEpisodes = new JSONObject();
    private RecyclerView seasonsView, episodesView;

    @Override
    public int getLayoutResource() {
        return R.layout.screens_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesId = getIntent().getStringExtra("series_id");
        String name = getIntent().getStringExtra("series_name");
        String rating = getIntent().getStringExtra("series_rating");
        cover = getIntent().getStringExtra("series_cover");
        DetailsMovieActivity.prepare(this, name, cover, rating);
        FavoritesStore store = new FavoritesStore(this);
        series = new SeriesItem(seriesId, name, cover, rating, "");
        episodePlayer = new EpisodePlayListener(this);
        // Play starts the first episode of the season shown, and does nothing while no episodes
        // are listed.
        findViewById(R.id.screens_play).setOnClickListener(v -> {
            if (!episodes.isEmpty()) {
                episodePlayer.playEpisode(0);
            }
        });
        findViewById(R.id.screens_favourite).setOnClickListener(v -> DetailsMovieActivity.toggleFavourite(this, store,
                "fav_series", seriesId, series));
        // The favourite label is set once here; afterwards only a toggle refreshes it.
        DetailsMovieActivity.showFavourite(this, store, "fav_series", seriesId);
        findViewById(R.id.screens_trailer).setOnClickListener(v -> DetailsMovieActivity.openTrailer(this, trailer));
        View share = findViewById(R.id.screens_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new MultiActionClickListener(this, 5, series));
        seasonsView = findViewById(R.id.screens_seasons);
        seasonsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episodesView = findViewById(R.id.screens_list);
        episodesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DetailsMovieActivity.load(this, "get_series_info", "series_id", seriesId, this::show);
    }

    /** The get_series_info answer: information, trailer, season tabs and the first season. */
    private void show(JSONObject answer) {
        JSONObject info = answer.optJSONObject("info");
        trailer = DetailsMovieActivity.showInfo(this, info == null ? new JSONObject() : info);
        JSONObject found = answer.optJSONObject("episodes");
        // A missing episodes object becomes an empty one, which gives no tabs and no episode list.
        allEpisodes = found == null ? new JSONObject() : found;
        // Each key is a season number; its tab gets the screens_season text for that number and
        // keeps the number as its id.
        for (Iterator<String> numbers = allEpisodes.keys(); numbers.hasNext(); ) {
            String number = numbers.next();
            seasonList.add(new SeasonItem(getString(R.string.screens_season, number), number));
        }
        JSONArray seasons = answer.optJSONArray("seasons");
        // The loop ends at once when seasons is absent. A season whose season_number matches a tab
        // replaces that tab's label with its name, or with the number when the name is absent;
        // seasons without a tab are ignored.
        for (int i = 0; seasons != null && i < seasons.length(); i++) {
            JSONObject season = seasons.optJSONObject(i);
            String number = season.optString("season_number");
            for (int j = 0; j < seasonList.size(); j++) {
                if (((SeasonItem) seasonList.get(j)).id.equals(number)) {
                    seasonList.set(j, new SeasonItem(season.optString("name", number), number));
                }
            }
        }
        seasonsView.setAdapter(new StreamListAdapter(this, seasonList, episodePlayer));
        // The tab row is hidden when no season was found.
        seasonsView.setVisibility(seasonList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!seasonList.isEmpty()) {
            // The first tab is the season shown at first.
            seasonId = ((SeasonItem) seasonList.get(0)).id;
            loadEpisodes();
        }
    }

    /** Lists the episodes of season seasonId. */
    public void loadEpisodes() {
        episodes.clear();
        // A seasonId missing from allEpisodes gives null, which leaves the list empty and hidden.
        JSONArray list = allEpisodes.optJSONArray(seasonId);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            JSONObject info = item.optJSONObject("info");
            info = info == null ? new JSONObject() : info;
            // Missing fields take defaults: container "mp4" and season seasonId. Duration prefers
            // duration_secs, so info {"duration":"00:42:10"} without duration_secs gives
            // "00:42:10".
            episodes.add(new Episode(item.optString("id"), item.optString("title"),
                    item.optString("container_extension", "mp4"), item.optString("season", seasonId),
                    info.optString("plot"), info.optString("duration_secs", info.optString("duration")),
                    info.optString("rating"), info.optString("movie_image")));
        }
        // A new adapter is built on every call, so switching seasons replaces the whole list.
        episodesView.setAdapter(new MultiListAdapter(this, episodes, cover, episodePlayer));
        episodesView.setVisibility(episodes.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
