package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.security.PasswordHasher;

/**
 * The signed-in account and the app's own settings, kept in the "welmetro_sph" preferences:
 * login type, login details from the provider, server address, load dates per section, player
 * and screen settings. Callers read and write other keys through {@link #sharedPreferences}
 * and {@link #editor}.
 */
public class AccountSettings {

    public static final String PREFS_NAME = "welmetro_sph";

    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_LOGGED = "islogged";
    private static final String KEY_AUTOLOGIN = "autologin";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_PLAYLIST_URL = "playlist_url";
    private static final String KEY_LIVE_FORMAT = "live_format";
    private static final String KEY_TIME_FORMAT = "time_format";
    private static final String KEY_AGENT = "agent_name";
    private static final String KEY_ADULT_PASSWORD = "adult_password";
    private static final String KEY_ADULT_ALLOWED = "is_adult";
    /** The parental password until the user sets one. */
    private static final String DEFAULT_ADULT_PASSWORD = "0000";

    /** The three catalogue sections' load dates. */
    private static final String[] DATE_KEYS = {"date_tv", "date_movies", "date_series"};

    public final Context context;
    /** The constructor's kind; every caller passes 2 (the account preferences). */
    public final int kind;
    /** The "welmetro_sph" {@link SharedPreferences}. */
    public final Object sharedPreferences;
    /** One {@link SharedPreferences.Editor} on {@link #sharedPreferences}, shared by the callers. */
    public final Object editor;
    /** The {@link PasswordHasher} that encodes the parental password for storage. */
    public final Object encryptor;

    public AccountSettings(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.sharedPreferences = prefs;
        this.editor = prefs.edit();
        this.encryptor = new PasswordHasher(context, kind);
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) sharedPreferences;
    }

    private SharedPreferences.Editor edit() {
        return (SharedPreferences.Editor) editor;
    }

    /**
     * The login type ("one_ui" or "stream" for a provider account, "playlist", "single_stream",
     * "videos"), "none" before any login.
     */
    public String getLoginType() {
        return prefs().getString(KEY_LOGIN_TYPE, "none");
    }

    public void setLoginType(String type) {
        edit().putString(KEY_LOGIN_TYPE, type).apply();
    }

    public boolean isLoggedIn() {
        return prefs().getBoolean(KEY_LOGGED, false);
    }

    /**
     * Ends the session: not logged in, no automatic login, and the sections' load dates removed,
     * so the next account loads its catalogues afresh. Saved accounts stay.
     */
    public void logout() {
        SharedPreferences.Editor e = edit();
        e.putBoolean(KEY_LOGGED, false);
        e.putBoolean(KEY_AUTOLOGIN, false);
        for (String key : DATE_KEYS) {
            e.remove(key);
        }
        e.apply();
    }

    /**
     * Stores the provider's login answer (Xtream player_api.php user_info and server_info) and
     * the address signed in to, which becomes {@link #getServerUrl()}.
     *
     * @param portalUrl  the server address the user signed in to
     * @param portalType "xui" when the server is an XUI panel (stream paths without "live/"),
     *                   else "stream"
     */
    public void setLoginDetails(String message, String username, String password, int auth,
                                String userStatus, String createdAt, String expDate, String isTrial,
                                String activeConnections, String maxConnections, boolean process,
                                String serverInfoUrl, int port, String httpsPort, String serverProtocol,
                                String rtmpPort, String timezone, String timeNow, int timestampNow,
                                String portalUrl, String portalType) {
        SharedPreferences.Editor e = edit();
        e.putString("message", nonNull(message));
        e.putString("username", nonNull(username));
        e.putString("password", nonNull(password));
        e.putInt("auth", auth);
        e.putString("status", nonNull(userStatus));
        e.putString("created_at", nonNull(createdAt));
        e.putString("exp_date", nonNull(expDate));
        try {
            // The expiry notice reads the provider's date as yyyy-MM-dd.
            e.putString("expires_at", day(nonNull(expDate)));
        } catch (NumberFormatException unlimited) {
            e.remove("expires_at");
        }
        e.putString("is_trial", nonNull(isTrial));
        e.putString("active_cons", nonNull(activeConnections));
        e.putString("max_connections", nonNull(maxConnections));
        e.putBoolean("process", process);
        e.putString("url", nonNull(serverInfoUrl));
        e.putInt("port", port);
        e.putString("https_port", nonNull(httpsPort));
        e.putString("server_protocol", nonNull(serverProtocol));
        e.putString("rtmp_port", nonNull(rtmpPort));
        e.putString("timezone", nonNull(timezone));
        e.putString("time_now", nonNull(timeNow));
        e.putInt("timestamp_now", timestampNow);
        e.putString("portal_type", nonNull(portalType));
        e.putBoolean("is_xui", "xui".equalsIgnoreCase(portalType));
        String server = portalUrl == null ? "" : portalUrl.trim();
        if (server.isEmpty() && serverInfoUrl != null && !serverInfoUrl.trim().isEmpty()) {
            // No address was passed: the one the provider reports.
            boolean https = "https".equalsIgnoreCase(serverProtocol);
            String usedPort = https ? nonNull(httpsPort).trim() : (port > 0 ? String.valueOf(port) : "");
            server = (https ? "https://" : "http://") + serverInfoUrl.trim()
                    + (usedPort.isEmpty() ? "" : ":" + usedPort);
        }
        if (!server.isEmpty()) {
            e.putString(KEY_SERVER_URL, withSlash(normalize(server)));
        }
        e.apply();
    }

    /** A provider date (Unix seconds) as yyyy-MM-dd; NumberFormatException when it is not a number. */
    public static String day(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }

    public String getUsername() {
        return prefs().getString("username", "");
    }

    public String getPassword() {
        return prefs().getString("password", "");
    }

    /** The name shown for this login (for a playlist its name). */
    public void setUserName(String name) {
        edit().putString(KEY_USER_NAME, nonNull(name)).apply();
    }

    /** The provider's address, ending in "/" (e.g. "http://host:8080/"); "" before any login. */
    public String getServerUrl() {
        String url = prefs().getString(KEY_SERVER_URL, "");
        return url.isEmpty() ? "" : withSlash(url);
    }

    /** The provider's Xtream API endpoint, {@link #getServerUrl()} + "player_api.php". */
    public String getBaseUrl() {
        return getServerUrl() + "player_api.php";
    }

    /** The M3U playlist's address for a playlist login. */
    public void setPlaylistUrl(String url) {
        edit().putString(KEY_PLAYLIST_URL, nonNull(url)).apply();
    }

    /** When the section (date_tv, date_movies, date_series) was last loaded; "" when not loaded. */
    public String getUpdateDate(String key) {
        return prefs().getString(key, "");
    }

    /** Marks the section as loaded now. */
    public void setUpdateDate(String key) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        edit().putString(key, now).apply();
    }

    public void removeUpdateDate(String key) {
        edit().remove(key).apply();
    }

    /** 0: stream default, 1: ts, 2: m3u8. */
    public void setLiveFormat(int format) {
        edit().putInt(KEY_LIVE_FORMAT, format).apply();
    }

    /** Whether times are shown on the 24-hour clock (default true). */
    public boolean is24Hour() {
        return prefs().getBoolean(KEY_TIME_FORMAT, true);
    }

    /** The user agent typed in the general settings; "" when none. */
    public String getCustomUserAgent() {
        String agent = prefs().getString(KEY_AGENT, "");
        return agent == null ? "" : agent.trim();
    }

    /** Whether adult categories open without the parental password. */
    public boolean isAdultAllowed() {
        return prefs().getBoolean(KEY_ADULT_ALLOWED, false);
    }

    /** The parental password in clear, "0000" until the user sets one. */
    public String getAdultPassword() {
        String stored = prefs().getString(KEY_ADULT_PASSWORD, "");
        if (stored == null || stored.isEmpty()) {
            return DEFAULT_ADULT_PASSWORD;
        }
        return ((PasswordHasher) encryptor).decode(stored);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /** The server root: scheme added when missing, and a trailing player_api.php dropped. */
    private static String normalize(String url) {
        String u = url.trim();
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            u = "http://" + u;
        }
        if (u.endsWith("player_api.php")) {
            u = u.substring(0, u.length() - "player_api.php".length());
        }
        return u;
    }
}
