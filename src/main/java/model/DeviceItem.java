package model;

/**
 * One account the panel holds for this device: its server URL and login, and its status
 * ("offline" accounts cannot be picked).
 */
public class DeviceItem {

    public final String name;
    public final String url;
    public final String username;
    public final String password;
    public final String status;

    public DeviceItem(String name, String url, String username, String password, String status) {
        this.name = name;
        this.url = url;
        this.username = username;
        this.password = password;
        this.status = status;
    }
}
