/*
 * Turns a click on a search result into a screen launch, reading the clicked entry from the list
 * given at construction. Mode 0 treats the list as ChannelItem entries and starts live playback.
 * Mode 1 treats it as SeriesItem entries and opens series details. Any other mode treats it as
 * MovieItem entries and opens either direct playback or movie details, depending on the stored
 * login type. The position must be a valid index into that list, and the element type must match
 * the mode, or the casts fail.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.ui.AppUtils;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

/**
 * Handles stream opening behavior based on mode:
 * 0: Live stream playback
 * 1: Open series details
 * 2: Playlist or movie details
 */
public final class StreamOpener implements adapters.LiveClickListener, adapters.ItemClickListener, adapters.MovieClickListener {

    public final SearchActivity activity;
    public final ArrayList items;
    public final int mode;

    public StreamOpener(SearchActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(int position) {
        switch (this.mode) {
            case 0:
                // Open Live Stream Player
                Intent liveIntent = new Intent(activity, PlayerLiveActivity.class);
                // The live intent carries no extras; the start index and the channel list are put
                // into the shared AppState instead, and the shared list's contents are replaced
                // with this result list before anything is launched.
                app.state.AppState.position = position;
                ArrayList channels = app.state.AppState.liveStreams;
                if (!channels.isEmpty()) channels.clear();
                channels.addAll(this.items);
                // When AppUtils.isRestricted flags the clicked channel's name, the launch is
                // handed to CachedResponse with an ActionRunner in mode 13 that holds liveIntent,
                // instead of starting at once.
                if (AppUtils.isRestricted(((app.item.ChannelItem) this.items.get(position)).name)) {
                    new app.loader.CachedResponse(activity, position, new action.ActionRunner(activity, 13, liveIntent));
                } else {
                    activity.startActivity(liveIntent);
                }
                break;

            case 1:
                // Open Series Details
                Intent intent = new Intent(activity, DetailsSeriesActivity.class);
                intent.putExtra("series_id", ((app.item.SeriesItem) this.items.get(position)).seriesId);
                intent.putExtra("series_name", ((app.item.SeriesItem) this.items.get(position)).name);
                intent.putExtra("series_rating", ((app.item.SeriesItem) this.items.get(position)).rating);
                intent.putExtra("series_cover", ((app.item.SeriesItem) this.items.get(position)).cover);
                activity.startActivity(intent);
                break;

            default:
                // Open Playlist or Movie Details
                SharedPreferences preferences = activity.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
                // A stored login_type of "playlist" plays the item straight away; any other value
                // opens the details screen, including the "none" default used when the key is
                // unset.
                if (preferences.getString("login_type", "none").equals("playlist")) {
                    // Play the single URL directly
                    Intent playIntent = new Intent(activity, PlayerSingleURLActivity.class);
                    playIntent.putExtra("channel_title", ((app.item.MovieItem) this.items.get(position)).name);
                    // For playlist logins the item's streamId field is what gets passed as the
                    // channel URL.
                    playIntent.putExtra("channel_url", ((app.item.MovieItem) this.items.get(position)).streamId);
                    activity.startActivity(playIntent);
                } else {
                    // Open Movie Details
                    Intent detailsIntent = new Intent(activity, DetailsMovieActivity.class);
                    detailsIntent.putExtra("stream_id", ((app.item.MovieItem) this.items.get(position)).streamId);
                    detailsIntent.putExtra("stream_name", ((app.item.MovieItem) this.items.get(position)).name);
                    detailsIntent.putExtra("stream_icon", ((app.item.MovieItem) this.items.get(position)).icon);
                    detailsIntent.putExtra("stream_rating", ((app.item.MovieItem) this.items.get(position)).rating);
                    activity.startActivity(detailsIntent);
                }
                break;
        }
    }
}
