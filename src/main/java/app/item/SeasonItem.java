package app.item;

/**
 * One tab of a tab row: a season of a series (id is the season number) or a day of the catch-up
 * guide (id is the date as yyyy-MM-dd). An id of "0" marks a row that does nothing.
 */
public class SeasonItem {

    public final String title;
    public final String id;

    public SeasonItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
