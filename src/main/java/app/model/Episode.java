package app.model;

/**
 * One episode of a series, as get_series_info lists it. duration is in seconds and rating on the
 * provider's 0 to 10 scale.
 */
public class Episode {

    public final String id;
    public final String title;
    public final String containerExtension;
    public final String season;
    public final String info;
    public final String duration;
    public final String rating;
    public final String coverUrl;

    public Episode(String id, String title, String containerExtension, String season, String info,
                   String duration, String rating, String coverUrl) {
        this.id = id;
        this.title = title;
        this.containerExtension = containerExtension;
        this.season = season;
        this.info = info;
        this.duration = duration;
        this.rating = rating;
        this.coverUrl = coverUrl;
    }
}
