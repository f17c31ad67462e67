package app.item;

/**
 * One saved server address (DNS row) offered on the sign-in screen.
 */
public class ServerItem {

    public final String name;
    public final String url;

    public ServerItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
