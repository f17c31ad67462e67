package listener;

/**
 * Told when a server login starts and how it ended. status is "1" for a valid account and "3"
 * otherwise (message then says why); the other values are the account and server details that
 * app.iptv.SignInTask lists, in its order.
 */
public interface LoginListener {
    void onLoading();

    void onXuiLoginResult(String status, String message, String username, String password, int auth,
                          String userStatus, String createdAt, String expDate, String isTrial,
                          String activeConnections, String maxConnections, String outputFormats,
                          boolean process, String serverUrl, int port, String httpsPort,
                          String serverProtocol, String rtmpPort, String timezone, String timeNow,
                          int timestampNow, String portalUrl, String portalType);
}
