package app.ui;

/**
 * Receives the panel's answer to a request sent with {@link AppUtils#sendRequest}, on the main
 * thread.
 */
public interface ResultCallback {

    void onResult(ActionResult result);
}
