package app.item;

/**
 * One movie (VOD stream). streamId is the provider's stream_id (for a playlist movie, its URL).
 */
public class MovieItem implements StreamItem, FavoriteItem, PosterItem {

    public final String name;
    public final String streamId;
    public final String icon;
    public final String rating;
    public final String categoryId;
    public String containerExtension = "mp4";

    public MovieItem(String name, String streamId, String icon, String rating, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.icon = icon;
        this.rating = rating;
        this.categoryId = categoryId;
    }
}
