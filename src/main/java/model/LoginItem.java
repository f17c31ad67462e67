package model;

/**
 * One saved login of the users list. type is "xui", "stream" or "playlist"; extra holds the port
 * of a server login and the playlist URL of a playlist login.
 */
public class LoginItem {

    public final String username;
    public final String password;
    public final String serverUrl;
    public final String extra;
    public final String type;

    public LoginItem(String username, String password, String serverUrl, String extra, String type) {
        this.username = username;
        this.password = password;
        this.serverUrl = serverUrl;
        this.extra = extra;
        this.type = type;
    }
}
