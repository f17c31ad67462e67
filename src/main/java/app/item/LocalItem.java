package app.item;

/**
 * One video file on the device: its title and its path.
 */
public class LocalItem {

    public String title;
    public String url;

    public LocalItem() {
    }

    public LocalItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
