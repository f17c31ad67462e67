package selection;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

/**
 * The listener of the live player's channel list: a row tapped in the list plays that channel in
 * this activity (StreamItemClickListener kind 1 calls activity.playSelectedChannel()).
 */
public final class LiveChannelSelectListener {

    public final PlayerLiveActivity activity;

    public LiveChannelSelectListener(PlayerLiveActivity activity) {
        this.activity = activity;
    }
}
