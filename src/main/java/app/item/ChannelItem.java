package app.item;

/**
 * One live channel. streamId is the provider's stream_id (for a playlist entry, its stream URL);
 * tvArchive is 1 when the channel keeps a catch-up archive. streamType is "live", "radio_streams"
 * for a radio station, or, for a playlist entry, "movie" or "series" when its URL is one.
 */
public class ChannelItem implements StreamItem, FavoriteItem {

    public final String name;
    public final String streamId;
    public final String imageUrl;
    public final String categoryId;
    public String epgChannelId = "";
    public int tvArchive;
    public String streamType = "live";

    public ChannelItem(String name, String streamId, String imageUrl, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
    }
}
