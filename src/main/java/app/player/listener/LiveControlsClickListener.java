/*
 * Dispatches taps on the live player's controls by the mode fixed at construction: channel panel,
 * retry, play and pause, favourite toggle, audio dialog, switching to the multi-screen activity,
 * channel stepping and back. The current channel is read from the shared AppState.liveStreams list
 * at AppState.position, and the player is the static PlayerLiveActivity.exoPlayer, so both must be
 * in place before a tap.
 */
package app.player.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.main.AppDialogs;

import app.store.FavoritesStore;

import app.toast.ToastHelper;

import app.item.ChannelItem;

import app.state.AppState;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

public final class LiveControlsClickListener implements View.OnClickListener {

    public final PlayerLiveActivity activity;
    /**
     * Picks the branch in onClick; 0 and 1 run the same steps, and any value outside 0 to 8 calls
     * onBackPressed.
     */
    public final int mode;

    public LiveControlsClickListener(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.playerView.b();
                activity.channelPanel.show();
                break;
            case 1:
                activity.playerView.b();
                activity.channelPanel.show();
                break;
            case 2:
                // For a retry, the error layout is hidden and the player and loading view are
                // shown before playChannel starts the current channel again.
                activity.errorLayout.setVisibility(View.GONE);
                activity.playerLayout.setVisibility(View.VISIBLE);
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.setLoading(true);
                activity.playChannel();
                break;
            case 3:
                // Toggle play/pause and update the button icon
                PlayerLiveActivity.exoPlayer.l(!PlayerLiveActivity.exoPlayer.t());
                activity.playPauseButton.setImageResource(Boolean.TRUE.equals(PlayerLiveActivity.exoPlayer.t()) ?
                        R.drawable.baseline_pause_24 : R.drawable.baseline_play_arrow_24);
                break;

            case 4:
                ArrayList<ChannelItem> liveStreamArray = AppState.liveStreams;
                // Whether the current stream is already in the fav_live table decides between
                // removal and insertion; the store is asked again inside the try before the
                // delete.
                if (Boolean.TRUE.equals(activity.favoritesStore.isFavorite("fav_live", liveStreamArray.get(AppState.position).streamId))) {
                    FavoritesStore favoritesStore = activity.favoritesStore;
                    String streamId = liveStreamArray.get(AppState.position).streamId;
                    try {
                        if (Boolean.TRUE.equals(favoritesStore.isFavorite("fav_live", streamId))) {
                            favoritesStore.database.delete("fav_live", "stream_id=?", new String[]{streamId});
                        }
                    } catch (Exception e) {
                        // A failed delete keeps the favourite: the icon and toast below are left out.
                        e.printStackTrace();
                        break;
                    }
                    activity.favoriteButton.setImageResource(R.drawable.fav_add);
                    Toast.makeText(activity, activity.getString(R.string.removed_favorites), Toast.LENGTH_SHORT).show();
                } else {
                    activity.favoritesStore.addToFavorite("fav_live", liveStreamArray.get(AppState.position), 0);
                    // After an add the button shows fav, and after a removal it shows fav_add, so
                    // the icon always reflects the state just written.
                    activity.favoriteButton.setImageResource(R.drawable.fav);
                    Toast.makeText(activity, activity.getString(R.string.added_favorites), Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // The dialog opens only when a player exists, t() returns true and z0() is
                // non-null; otherwise a short toast is shown.
                if (PlayerLiveActivity.exoPlayer != null && PlayerLiveActivity.exoPlayer.t() && PlayerLiveActivity.exoPlayer.z0() != null) {
                    activity.playerView.b();
                    AppDialogs.showAudioDialog(activity, PlayerLiveActivity.exoPlayer, true);
                } else {
                    ToastHelper.show(activity, activity.getString(R.string.unable_to_play_audio), Toast.LENGTH_SHORT);
                }
                break;
            case 6:
                Intent intent = new Intent(activity, MultipleScreenActivity.class);
                intent.putExtra("is_player", true);
                // The multi-screen activity gets the current stream id and an is_player flag, and
                // this activity finishes right after starting it.
                intent.putExtra("stream_id", ((ChannelItem) AppState.liveStreams.get(AppState.position)).streamId);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 7:
                activity.playNextChannel();
                break;
            case 8:
                activity.playPreviousChannel();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
