/*
 * Holds one panel notification as six immutable strings, set once by the constructor in the order
 * id, title, message, url, image and date.
 */
package model;

/**
 * One notification from the panel (get_notifications).
 */
public class NotificationItem {

    public final String id;
    public final String title;
    public final String message;
    public final String url;
    public final String image;
    public final String date;

    public NotificationItem(String id, String title, String message, String url, String image, String date) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.image = image;
        this.date = date;
    }
}
