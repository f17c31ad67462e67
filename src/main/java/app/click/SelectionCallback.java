/*
 * Declares one no-argument method, onSelected(), for implementers to receive a notification.
 */
package app.click;

public interface SelectionCallback {
    void onSelected();
}
