package item;

/**
 * One single stream saved by the user: a name and the stream URL (id is "" until stored).
 */
public class SingleStreamItem {

    public final String id;
    public final String name;
    public final String url;

    public SingleStreamItem(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
