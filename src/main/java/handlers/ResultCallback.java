package handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.EpgClickListener;
import adapters.LiveClickListener;
import app.click.OnConfirmedListener;
import app.iptv.CatalogueReader;
import app.state.AppState;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

/**
 * The live screen's results; kind picks the part. 1: a tapped channel goes through the screen's
 * apiHelper and comes back here to play in the live player with the grid's
 * channels. 2: a category picked in the filter dialog is shown. 4: the parental password of the
 * chosen category was entered, so its channels load.
 */
public final class ResultCallback implements LiveClickListener, EpgClickListener, CategoryItemListener, OnConfirmedListener {

    public final LiveTvActivity activity;
    public final int kind;

    public ResultCallback(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(int position) {
        if (kind == 2) {
            // The dialog lists the provider's categories only; the list has its own rows first.
            int row = position + CatalogueReader.parseCategories(activity, "", true).size();
            activity.selectItem(row);
            activity.listRecyclerView.scrollToPosition(row);
            return;
        }
        activity.apiHelper.select(position);
    }

    @Override
    public final void onEpgClick(int position) {
        playChannels(activity, activity.contentList, position);
    }

    /**
     * Plays the channel at position of channels in the live player, which zaps through channels.
     */
    public static void playChannels(Activity activity, ArrayList channels, int position) {
        if (position < 0 || position >= channels.size()) {
            return;
        }
        // The player reads its channels and position from AppState: the list is refilled in place.
        AppState.position = position;
        ArrayList playList = AppState.liveStreams;
        if (!playList.isEmpty()) {
            playList.clear();
        }
        playList.addAll(channels);
        activity.startActivity(new Intent(activity, PlayerLiveActivity.class));
    }

    @Override
    public final void onConfirmed() {
        new Handler().postDelayed(new DelayedAction(activity, 2), 0);
    }
}
