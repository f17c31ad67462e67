package app.item;

/**
 * One downloaded (or queued) video: its title, stream URL and cover, the unique part of the saved
 * file's name (fileName) and, once found on disk, the file's path.
 */
public class DownloadItem {

    public String id = "";
    public String title;
    public String url;
    public String cover = "";
    public String fileName = "";
    public String filePath = "";

    public DownloadItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
