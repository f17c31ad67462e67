package app.listeners;

/**
 * Told when app.iptv.ContentLoader starts loading one catalogue and how it ended: status "1"
 * when the categories and items were stored, "3" with the message that says why not, "0" after
 * an unexpected error.
 */
public interface LoadListener {
    void startLoading();

    void onRequestResult(String status, String message);
}
