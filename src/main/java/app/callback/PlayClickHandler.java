package app.callback;

import app.click.OnConfirmedListener;
import app.item.ChannelItem;
import app.loader.CachedResponse;
import app.ui.AppUtils;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import listener.ClickListener;

/**
 * A tapped channel of the playlist live screen: an adult one (by its name or group) plays only
 * after the parental password, any other at once.
 */
public final class PlayClickHandler implements OnConfirmedListener {

    public final PlaylistLiveTvActivity activity;
    public final ClickListener listener;
    private int position;

    public PlayClickHandler(PlaylistLiveTvActivity activity, ClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void handleClick(int position) {
        this.position = position;
        ChannelItem channel = (ChannelItem) activity.arrayList.get(position);
        if (AppUtils.isRestricted(channel.name) || AppUtils.isRestricted(channel.categoryId)) {
            new CachedResponse(activity, position, this);
        } else {
            listener.onPlay(position);
        }
    }

    @Override
    public void onConfirmed() {
        listener.onPlay(position);
    }
}
