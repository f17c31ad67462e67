/*
 * One callback type behind several PlaylistLiveTvActivity listeners, each acting on the activity.
 * Index 0 is passed for the content adapter, 2 for the filter dialog and 3 for the category
 * adapter; only onClick reads it.
 */
package app.callback;

import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import adapters.LiveClickListener;
import app.state.AppState;
import interfaces.RefreshListener;
import listener.ActionListener;
import listener.ClickListener;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import runnable.PositionRunnable;

public final class PlaylistLiveTvCallback implements LiveClickListener, RefreshListener, ClickListener, CategoryItemListener, ActionListener {

    public final PlaylistLiveTvActivity activity;
    public final int index;

    public PlaylistLiveTvCallback(PlaylistLiveTvActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        switch (this.index) {
            case 0:
                playlistLiveTvActivity.clickHandler.handleClick(position);
                break;
            // Any non-zero index posts a PositionRunnable with argument 2 at zero delay, so it
            // runs after the current message on the handler's looper.
            default:
                new Handler().postDelayed(new PositionRunnable(position, 2, playlistLiveTvActivity), 0L);
                break;
        }
    }

    @Override
    public void onReload() {
        // Posted rather than called: PlaylistLiveTvTask index 3 re-selects the current category
        // after the current message.
        new Handler().postDelayed(new PlaylistLiveTvTask(this.activity, 3), 0L);
    }

    @Override
    public void onRefresh() {
        this.activity.refreshList();
    }

    @Override
    public void onPlay(int position) {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        Intent intent = new Intent(playlistLiveTvActivity, PlayerLiveActivity.class);
        // AppState is filled before the start because the intent carries no extras: the position,
        // plus liveStreams refilled with the activity's list.
        AppState.position = position;
        ArrayList items = AppState.liveStreams;
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(playlistLiveTvActivity.arrayList);
        playlistLiveTvActivity.startActivity(intent);
    }
}
