package app.item;

/**
 * One programme of a channel's guide. title (and description) are Base64 as the provider sends
 * them; start and end are "yyyy-MM-dd HH:mm:ss"; hasArchive is 1 when the programme can be
 * replayed from the catch-up archive.
 */
public class EpgItem {

    public final String title;
    public final String start;
    public final String end;
    public String description = "";
    public int hasArchive;

    public EpgItem(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
