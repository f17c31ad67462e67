/*
 * Turns a position reported by the catch-up channel list into a launch of CatchUpEpgActivity. The
 * channel is the ChannelItem at that position in the activity's streams list.
 */
package catchup;

import android.content.Intent;

import adapters.LiveClickListener;
import app.item.ChannelItem;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

/**
 * A tapped catch-up channel opens its guide by day (extras stream_id, stream_name).
 */
public final class CatchUpLiveClickListener implements LiveClickListener {

    public final CatchUpLiveActivity activity;

    public CatchUpLiveClickListener(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        // The position must index streams, and an out-of-range position throws. The channel's
        // streamId and name go into the intent unchanged.
        ChannelItem channel = (ChannelItem) activity.streams.get(position);
        Intent intent = new Intent(activity, CatchUpEpgActivity.class);
        intent.putExtra("stream_id", channel.streamId);
        intent.putExtra("stream_name", channel.name);
        activity.startActivity(intent);
    }
}
