package app.item;

/**
 * One series of the catalogue; its seasons and episodes come from get_series_info.
 */
public class SeriesItem implements FavoriteItem, PosterItem {

    public final String seriesId;
    public final String name;
    public final String cover;
    public final String rating;
    public final String categoryId;

    public SeriesItem(String seriesId, String name, String cover, String rating, String categoryId) {
        this.seriesId = seriesId;
        this.name = name;
        this.cover = cover;
        this.rating = rating;
        this.categoryId = categoryId;
    }
}
