package app.api;

import android.content.Context;

import app.main.AccountSettings;
import app.ui.AppUtils;

/**
 * One request to send: the form body and where it goes. A null {@link #url} means the Xtream
 * API (player_api.php) of the signed-in provider (asked with GET); otherwise it is the full
 * address of the panel (sent as a POST form).
 */
public class ApiRequest {

    /** The full address, or null for the signed-in provider's player_api.php. */
    public final String url;
    /** The form-encoded body (also usable as a query string). */
    public final String body;

    public ApiRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    /**
     * Sends the request as an HTTP POST form and returns the answer's text. Blocks: call it off
     * the main thread.
     */
    public String send(Context context) throws java.io.IOException {
        if (url != null) {
            return AppUtils.postRequest(url, body);
        }
        return AppUtils.fetchText(new AccountSettings(context, 2).getBaseUrl(), body);
    }
}
