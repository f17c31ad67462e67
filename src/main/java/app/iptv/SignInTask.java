package app.iptv;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiRequest;
import app.ui.AppUtils;
import listener.LoginListener;

/**
 * Signs in to an Xtream-style provider: asks url + "player_api.php" with the login request (the
 * provider answers {user_info, server_info}) and reports to the LoginListener. Status "1" when
 * user_info.auth is 1, "3" otherwise (a wrong login, no answer or no JSON). The values after the
 * status are, in order: user_info's message, username, password, auth, status, created_at,
 * exp_date, is_trial, active_cons, max_connections and allowed_output_formats (joined with ","),
 * then server_info's process, url, port, https_port, server_protocol, rtmp_port, timezone,
 * time_now and timestamp_now, then the normalised address signed in to and "xui" when
 * server_info says xui (else "stream").
 */
public final class SignInTask extends AsyncTask<String, String, String> {

    public final LoginListener listener;
    public final String url;
    public final ApiRequest request;
    public JSONObject userInfo = new JSONObject();
    public JSONObject serverInfo = new JSONObject();
    public String portalUrl = "";

    public SignInTask(LoginListener listener, String url, ApiRequest request) {
        this.listener = listener;
        this.url = url;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        listener.onLoading();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            portalUrl = AppUtils.normalizeUrl(url);
            String answer = AppUtils.fetchText(CatalogueReader.apiUrl(portalUrl), request.body);
            JSONObject root = new JSONObject(answer);
            JSONObject user = root.optJSONObject("user_info");
            JSONObject server = root.optJSONObject("server_info");
            if (user != null) {
                userInfo = user;
            }
            if (server != null) {
                serverInfo = server;
            }
            return user != null && user.optInt("auth", 0) == 1 ? "1" : "3";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        StringBuilder formats = new StringBuilder();
        JSONArray allowed = userInfo.optJSONArray("allowed_output_formats");
        if (allowed != null) {
            for (int i = 0; i < allowed.length(); i++) {
                if (formats.length() > 0) {
                    formats.append(',');
                }
                formats.append(allowed.optString(i));
            }
        }
        listener.onXuiLoginResult(status,
                userInfo.optString("message"),
                userInfo.optString("username"),
                userInfo.optString("password"),
                userInfo.optInt("auth", 0),
                userInfo.optString("status"),
                userInfo.optString("created_at"),
                userInfo.optString("exp_date"),
                userInfo.optString("is_trial"),
                userInfo.optString("active_cons"),
                userInfo.optString("max_connections"),
                formats.toString(),
                serverInfo.optBoolean("process", true),
                serverInfo.optString("url"),
                serverInfo.optInt("port", 0),
                serverInfo.optString("https_port"),
                serverInfo.optString("server_protocol"),
                serverInfo.optString("rtmp_port"),
                serverInfo.optString("timezone"),
                serverInfo.optString("time_now"),
                (int) serverInfo.optLong("timestamp_now", 0L),
                portalUrl,
                serverInfo.optBoolean("xui", false) ? "xui" : "stream");
    }
}
