package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.nemosofts.theme.ThemeEngine;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import app.counter.EngineConfig;
import app.main.AccountSettings;
import app.main.ApiHelper;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.ui.BestProActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.MovieUIActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import lantevik.welmetro.activity.ui.VUIActivity;

/**
 * The app's shared helpers: network state and requests (the panel's and the provider's), the
 * device id, TV detection, window and bar setup, small view builders, formatting, and the routing
 * to the next or home screen by login type and UI.
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";

    /** This build's version (AboutUsActivity and the settings show 1.0.33). */
    public static final String VERSION_NAME = "1.0.33";

    /** The panel's address in the code. */
    public static final String PANEL_URL = "https://panel.example/api.php";
    private static final String SPEEDTEST_HOST = "https://speedtest.example";
    private static final String PANEL_HOST = "https://panel.example";
    /** The system property that points the panel and speed-test addresses elsewhere. */
    private static final String SERVER_PROPERTY = "welmetro.server";

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    /** Set while BackgroundTask checks the saved server and the DNS list. */
    public static volatile boolean dnsCheckRunning = false;
    /** Whether the panel reported this device active in the last access check. */
    public static volatile boolean isAllowed = false;
    /** When the last access check ran (ms); 0 makes the next check due. */
    public static volatile long lastActivityTime = 0;
    /** How long an access check stays valid. */
    private static final long CHECK_INTERVAL_MS = 30L * 60L * 1000L;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static Handler mainHandler;
    private static Dialog prompt;

    private AppUtils() {
    }

    /** The main thread's handler, made on first use. */
    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * The address to use for a URL of the code: when the system property welmetro.server is set
     * (e.g. "http://127.0.0.1:8765"), the scheme and host of URLs on https://panel.example and
     * https://speedtest.example are replaced by it; any other URL is returned unchanged.
     */
    public static String serverUrl(String url) {
        if (url == null) {
            return null;
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        for (String host : new String[]{PANEL_HOST, SPEEDTEST_HOST}) {
            if (url.equals(host) || url.startsWith(host + "/") || url.startsWith(host + "?")) {
                return server + url.substring(host.length());
            }
        }
        return url;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Asks the provider: GET url?query and returns the answer's text. Blocks; throws when the
     * server can't be reached or answers with an error code.
     */
    public static String fetchText(String url, String query) throws IOException {
        String full = url;
        if (query != null && !query.isEmpty()) {
            full = url + (url.contains("?") ? "&" : "?") + query;
        }
        return get(serverUrl(full), CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
    }

    /** GET url with the given timeouts; the answer's text. */
    private static String get(String url, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection conn = open(url, connectTimeout, readTimeout);
        try {
            conn.setRequestMethod("GET");
            return readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Sends a form to the panel: POST url with the form-encoded body; returns the answer's text.
     * Blocks; throws when the server can't be reached or answers with an error code.
     */
    public static String postRequest(String url, String body) throws IOException {
        HttpURLConnection conn = open(serverUrl(url), CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            conn.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            return readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Sends one action to the panel (with data, the device id and the app's name and version) on
     * a background thread, and gives its answer to the callback on the main thread. For
     * device_status and device_link the answer also updates whether this device counts as
     * linked.
     */
    public static void sendRequest(Context context, final String action, String data, final ResultCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String body = new ApiHelper(app, 5).buildRequest(action, "", "", data == null ? "" : data, getDeviceId(app));
        EXECUTOR.execute(() -> {
            ActionResult result;
            try {
                String text = postRequest(PANEL_URL, body);
                JSONObject json = new JSONObject(text);
                Object success = json.opt("success");
                boolean ok = Boolean.TRUE.equals(success) || "1".equals(String.valueOf(success))
                        || "true".equalsIgnoreCase(String.valueOf(success));
                result = new ActionResult(ok, json.optString("status", ""), json.optString("message", ""), json);
            } catch (Exception e) {
                Log.w(TAG, "Panel request " + action + " failed", e);
                result = new ActionResult(false, "", e.getMessage(), null);
            }
            if (result.success && ("device_status".equals(action) || "device_link".equals(action))) {
                setDeviceLinked(app, "active".equals(result.status));
            }
            final ActionResult answer = result;
            main().post(() -> {
                if (callback != null) {
                    callback.onResult(answer);
                }
            });
        });
    }

    /** The same as {@link #sendRequest}. */
    public static void postRequest(Context context, String action, String data, ResultCallback callback) {
        sendRequest(context, action, data, callback);
    }

    private static HttpURLConnection open(String url, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestProperty("User-Agent", "Welmetro/" + VERSION_NAME);
        conn.setRequestProperty("Accept", "application/json, text/plain, */*");
        return conn;
    }

    private static String readBody(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code >= 400) {
            throw new IOException("HTTP " + code + " from " + conn.getURL());
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Whether the provider at url accepts the account: its player_api.php answers a user_info
     * with auth 1. The client's short timeouts (6 s connect, 8 s read) are used.
     *
     * @param client the caller's HTTP client (its timeouts are those used here)
     */
    public static boolean canLogin(Object client, String url, String username, String password) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String api = normalizeUrl(url) + "player_api.php";
            String text = get(api + "?" + ApiHelper.getLoginRequest(username, password).body, 6000, 8000);
            JSONObject userInfo = new JSONObject(text).optJSONObject("user_info");
            return userInfo != null && userInfo.optInt("auth", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the saved server can't log the account in (down, unreachable or refusing). */
    public static boolean isServerDown(Object client, String url, String username, String password) {
        return !canLogin(client, url, username, password);
    }

    /** A server address as stored: trimmed, with a scheme, without player_api.php, ending in "/". */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        if (u.isEmpty()) {
            return "";
        }
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            u = "http://" + u;
        }
        int query = u.indexOf('?');
        if (query >= 0) {
            u = u.substring(0, query);
        }
        if (u.endsWith("player_api.php")) {
            u = u.substring(0, u.length() - "player_api.php".length());
        }
        return u.endsWith("/") ? u : u + "/";
    }

    /** Makes the address the account's server (after the DNS check found it working). */
    public static void saveServerUrl(Context context, String url) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("server_url", normalizeUrl(url));
        editor.apply();
    }

    /**
     * This device's id for the panel: the system's Android id, or a generated one kept in the
     * preferences when the system has none.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String saved = prefs.getString("device_id", "");
        if (saved != null && !saved.isEmpty()) {
            return saved;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            Log.w(TAG, "No Android id", e);
        }
        if (id == null || id.isEmpty() || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        id = id.toUpperCase(Locale.US);
        prefs.edit().putString("device_id", id).apply();
        return id;
    }

    /** Before the device check: makes sure the device has its id. */
    public static void prepareDeviceCheck(Activity activity) {
        getDeviceId(activity);
    }

    /** Whether the panel's last device_status / device_link answer said the device is active. */
    public static boolean isDeviceLinked(Context context) {
        return getPreferences(context).getBoolean("device_linked", false);
    }

    /** Records whether the panel counts this device as linked (active). */
    public static void setDeviceLinked(Context context, boolean linked) {
        getPreferences(context).edit().putBoolean("device_linked", linked).apply();
    }

    /** Forgets the device's link: the next start asks for activation again. */
    public static void resetDeviceLink(Context context) {
        setDeviceLinked(context, false);
        isAllowed = false;
        lastActivityTime = 0;
    }

    public static void resetActivation(Context context) {
        resetDeviceLink(context);
    }

    /** Whether the access check is due (it runs at most every 30 minutes). */
    public static boolean shouldCheck(Context context) {
        return lastActivityTime == 0 || System.currentTimeMillis() - lastActivityTime > CHECK_INTERVAL_MS;
    }

    /**
     * The access check: asks the panel for the device's status on a background thread, records
     * whether it is active ({@link #isAllowed}) and tells the listener on the main thread.
     *
     * @param force run it even when the last check is recent
     */
    public static void runCheck(Context context, boolean force, final ValueListener listener) {
        if (!force && !shouldCheck(context)) {
            if (listener != null) {
                main().post(() -> listener.onValueChanged(isAllowed));
            }
            return;
        }
        lastActivityTime = System.currentTimeMillis();
        sendRequest(context, "device_status", "", result -> {
            isAllowed = result.success && "active".equals(result.status);
            if (listener != null) {
                listener.onValueChanged(isAllowed);
            }
        });
    }

    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The app's preferences ("welmetro_sph"): account, settings and start-up configuration. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(AccountSettings.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** A preference of any type as text; "" when absent. */
    public static String getPrefString(Context context, String key) {
        Object value = getPreferences(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A value of the panel's start-up configuration (kept in the preferences); never null. */
    public static String getConfigValue(Context context, String key) {
        return getPrefString(context, key).trim();
    }

    public static String getConfigString(Context context, String key) {
        return getConfigValue(context, key);
    }

    public static String getAppName(Context context) {
        String name = getConfigValue(context, "app_name");
        return name.isEmpty() ? context.getString(R.string.app_name) : name;
    }

    /** The name shown for the signed-in account: its user name, else the account's login. */
    public static String getAccountName(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String name = prefs.getString("user_name", "");
        if (name == null || name.isEmpty()) {
            name = prefs.getString("username", "");
        }
        return name == null ? "" : name;
    }

    /** The user whose "continue watching" entry applies: the account's login, else its name. */
    public static String getCurrentUser(Context context) {
        String user = new AccountSettings(context, 2).getUsername();
        return user.isEmpty() ? getAccountName(context) : user;
    }

    /**
     * Keeps the live channel being played as the "continue watching" entry
     * ("bestpro_continue" / "last": user, type live, the channels and the position).
     */
    public static void saveState(Context context, ArrayList channels, int position) {
        if (channels == null || channels.isEmpty() || position < 0 || position >= channels.size()) {
            return;
        }
        try {
            JSONArray chans = new JSONArray();
            for (Object item : channels) {
                if (!(item instanceof app.item.ChannelItem)) {
                    continue;
                }
                app.item.ChannelItem channel = (app.item.ChannelItem) item;
                JSONObject o = new JSONObject();
                o.put("n", channel.name);
                o.put("id", channel.streamId);
                o.put("ic", channel.imageUrl);
                o.put("cat", channel.categoryId);
                chans.put(o);
            }
            if (chans.length() == 0) {
                return;
            }
            JSONObject root = new JSONObject();
            root.put("user", getCurrentUser(context));
            root.put("type", "live");
            root.put("chans", chans);
            root.put("pos", Math.min(position, chans.length() - 1));
            context.getSharedPreferences("bestpro_continue", Context.MODE_PRIVATE).edit()
                    .putString("last", root.toString()).apply();
        } catch (Exception e) {
            Log.w(TAG, "Continue-watching entry not saved", e);
        }
    }

    public static boolean isTvDevice(Context context) {
        if (context == null) {
            return false;
        }
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        return pm != null && (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || pm.hasSystemFeature("android.software.leanback_only"));
    }

    public static boolean isTvBox(Context context) {
        return isTvDevice(context);
    }

    public static boolean isTv(Context context) {
        return isTvDevice(context);
    }

    /** Full screen, no title: the app's screens use the whole display. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void prepareWindow(Activity activity) {
        setupWindow(activity);
    }

    /** The status bar takes the screens' dark colour. */
    public static void setupStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
    }

    /** The navigation bar takes the screens' dark colour. */
    public static void setupNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.BLACK);
    }

    /** Both bars dark. */
    public static void setupSystemBars(Activity activity) {
        setupStatusBar(activity);
        setupNavigationBar(activity);
    }

    public static void prepareSystemBars(Activity activity) {
        setupSystemBars(activity);
    }

    /** The soft keyboard stays hidden until a field is chosen, and pans the screen. */
    public static void setupKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void setupInput(Activity activity) {
        setupKeyboard(activity);
    }

    /** The screen stays on while the app shows it (TV use). */
    public static void setupScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void prepareScreen(Activity activity) {
        setupScreen(activity);
    }

    public static void setupDisplay(Activity activity) {
        setupScreen(activity);
    }

    /** The window's background follows the UI and theme page ({@link #getBackgroundResource}). */
    public static void setupTheme(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(getBackgroundResource(activity));
    }

    public static void applyTheme(Activity activity) {
        setupTheme(activity);
    }

    /** The launcher: full screen, dark bars, screen on. */
    public static void prepareLauncher(Activity activity) {
        setupWindow(activity);
        setupSystemBars(activity);
        hideSystemUi(activity);
    }

    /** Hides the status and navigation bars (immersive). */
    public static void hideSystemUi(Activity activity) {
        applyFullScreen(activity.getWindow());
    }

    public static void applyFullscreen(Activity activity) {
        setupWindow(activity);
        hideSystemUi(activity);
    }

    public static void applyFullScreen(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * With the player's controls shown the bars may show too; with them hidden the player takes
     * the whole screen again.
     */
    public static void updateSystemUi(Activity activity, View playerView, boolean controlsVisible) {
        if (activity == null) {
            return;
        }
        if (controlsVisible) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            hideSystemUi(activity);
        }
        if (playerView != null) {
            playerView.setKeepScreenOn(true);
        }
    }

    public static void updateSystemBars(Activity activity, View playerView, boolean controlsVisible) {
        updateSystemUi(activity, playerView, controlsVisible);
    }

    /**
     * Applies the language chosen in the settings (the app's locale list; the system's when
     * none) to the screen.
     */
    public static void applyLocale(Activity activity) {
        LocaleListCompat chosen = AppCompatDelegate.getApplicationLocales();
        if (chosen == null || chosen.mImpl == null || chosen.mImpl.isEmpty() || chosen.mImpl.get(0) == null) {
            return;
        }
        Locale locale = chosen.mImpl.get(0);
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    /**
     * The screens' background picture: the UI's own for Glossy (2), BlackPanther (3) and
     * BestPro (8), otherwise the theme page's (0..3).
     */
    public static int getBackgroundResource(Context context) {
        int ui = getUiType(context);
        if (ui == 8) {
            return R.drawable.splash_bg_3;
        } else if (ui == 2) {
            return R.drawable.splash_bg;
        } else if (ui == 3) {
            return R.drawable.splash_bg_1;
        }
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.splash_back_1;
            case 2:
                return R.drawable.splash_back_2;
            case 3:
                return R.drawable.splash_back_3;
            default:
                return R.drawable.splash_back;
        }
    }

    public static int getBackgroundRes(Context context) {
        return getBackgroundResource(context);
    }

    /** The app's logo, and under it the support name of the configuration (hidden when none). */
    public static void bindAppLogo(Activity activity, ImageView logo, TextView caption) {
        if (logo != null) {
            logo.setImageResource(R.drawable.app_logo);
            logo.setContentDescription(getAppName(activity));
        }
        if (caption != null) {
            String support = getConfigValue(activity, "support_name");
            caption.setText(support);
            caption.setVisibility(support.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** A home screen's header: the logo and the app's name. */
    public static void bindHeaderViews(Activity activity, ImageView logo, TextView title) {
        if (logo != null) {
            logo.setImageResource(R.drawable.app_logo);
        }
        if (title != null) {
            title.setText(getAppName(activity));
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A text of the given size (sp), weight and colour. */
    public static TextView createTextView(Context context, String text, int sizeSp, boolean bold, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        int pad = dpToPx(context, 4);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A focusable button: filled for the main action, outlined otherwise. */
    public static View createButton(Context context, String text, boolean primary, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setFocusable(true);
        button.setTextColor(primary ? Color.BLACK : Color.WHITE);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dpToPx(context, 8));
        if (primary) {
            shape.setColor(0xFF4ADE80);
        } else {
            shape.setColor(Color.TRANSPARENT);
            shape.setStroke(dpToPx(context, 1), Color.WHITE);
        }
        button.setBackground(shape);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = dpToPx(context, 6);
        lp.setMargins(margin, margin, margin, margin);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        button.setLayoutParams(lp);
        return button;
    }

    public static void setTooltip(View view, String label) {
        if (view == null) {
            return;
        }
        view.setContentDescription(label);
        view.setTooltipText(label);
    }

    /** The link as a QR code picture of size x size pixels; null for an empty link. */
    public static Bitmap createQrCode(int size, String text) {
        if (text == null || text.trim().isEmpty() || size <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text.trim(), BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    public static Bitmap generateQrCode(int size, String text) {
        return createQrCode(size, text);
    }

    /** The link's square picture in an ImageView (200 dp); null for an empty link. */
    public static ImageView createQrImageView(Context context, String url) {
        int size = dpToPx(context, 200);
        Bitmap bitmap = createQrCode(size, url);
        if (bitmap == null) {
            return null;
        }
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        view.setContentDescription(url);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        int margin = dpToPx(context, 8);
        lp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(lp);
        return view;
    }

    public static ImageView createLinkImage(Context context, String url) {
        return createQrImageView(context, url);
    }

    /** Briefly shows the player's new resize mode ("Full Screen", "Zoom", "Fit"). */
    public static void showResizeMode(View playerView, String label) {
        if (playerView == null || label == null) {
            return;
        }
        Toast toast = Toast.makeText(playerView.getContext(), label, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** A size in bytes as megabytes ("0 MB", "12.5 MB") or gigabytes from 1024 MB. */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 MB";
        }
        double mb = bytes / (1024.0 * 1024.0);
        DecimalFormat format = new DecimalFormat("#,##0.##");
        if (mb >= 1024) {
            return format.format(mb / 1024.0) + " GB";
        }
        return format.format(mb) + " MB";
    }

    /**
     * An episode's duration for display: "HH:MM:SS" (or "MM:SS") and plain seconds become
     * "1h 05m" / "45m"; anything else is shown as it is.
     */
    public static String formatDuration(String duration) {
        if (duration == null) {
            return "";
        }
        String d = duration.trim();
        long seconds = -1;
        try {
            if (d.matches("\\d+")) {
                seconds = Long.parseLong(d);
            } else if (d.matches("\\d+:\\d{1,2}(:\\d{1,2})?")) {
                String[] parts = d.split(":");
                seconds = 0;
                for (String part : parts) {
                    seconds = seconds * 60 + Long.parseLong(part);
                }
            }
        } catch (NumberFormatException e) {
            seconds = -1;
        }
        if (seconds < 0) {
            return d;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%dh %02dm", hours, minutes);
        }
        return String.format(Locale.US, "%dm", Math.max(minutes, seconds > 0 ? 1 : 0));
    }

    /**
     * A programme's time ("yyyy-MM-dd HH:mm:ss" or a Unix time in seconds) as a clock time,
     * 24-hour ("21:30") or 12-hour ("9:30 PM").
     */
    public static String formatTime(String time, boolean is24Hour) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        String t = time.trim();
        Date date = null;
        try {
            if (t.matches("\\d{9,}")) {
                date = new Date(Long.parseLong(t) * 1000L);
            } else {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(t);
            }
        } catch (Exception e) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(t);
            } catch (Exception ignored) {
                date = null;
            }
        }
        if (date == null) {
            return t;
        }
        return new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm a", Locale.US).format(date);
    }

    /** The side of a grid cell in px for perRow cells across the screen's width. */
    public static int getItemSize(Context context, int perRow) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return perRow <= 0 ? width : width / perRow;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Whether a category's lock code puts it behind the parental password ("1"). */
    public static boolean isLocked(String lockCode) {
        return lockCode != null && "1".equals(lockCode.trim());
    }

    /** Whether a name marks adult content (adult, xxx, 18+, porn...), kept behind the password. */
    public static boolean isRestricted(String name) {
        if (name == null) {
            return false;
        }
        String n = name.toLowerCase(Locale.ROOT);
        return n.contains("adult") || n.contains("xxx") || n.contains("18+") || n.contains("porn")
                || n.contains("+18") || n.contains("for adults");
    }

    /** Whether a saved name is unusable: empty, blank or the text "null". */
    public static boolean isInvalidName(String name) {
        return name == null || name.trim().isEmpty() || "null".equalsIgnoreCase(name.trim());
    }

    /** The display name of a picked document, else the last part of its path. */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "No display name for " + uri, e);
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        return name == null ? "" : name;
    }

    /** Opens the link in the app that handles it; nothing happens when none does. */
    public static void openLink(Activity activity, String url) {
        if (activity == null || isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, R.string.error_unexpected, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the newer build's download address. */
    public static void startUpdate(Activity activity, String url) {
        openLink(activity, url);
    }

    public static EngineConfig buildEngineConfig(Context context, boolean preferExtensions) {
        return new EngineConfig(context)
                .setExtensionRendererMode(preferExtensions
                        ? EngineConfig.EXTENSION_RENDERER_MODE_PREFER : EngineConfig.EXTENSION_RENDERER_MODE_ON)
                .setEnableDecoderFallback(true);
    }

    /** Whether the playback-error prompt may be shown now (screen showing, no prompt open). */
    public static boolean shouldShowPrompt(Activity activity) {
        return isActivityActive(activity) && (prompt == null || !prompt.isShowing());
    }

    /**
     * Asks whether to keep trying after playback errors: Retry runs the action (the retry),
     * Close leaves the player.
     */
    public static void showPrompt(final Activity activity, final Object action) {
        if (!isActivityActive(activity)) {
            return;
        }
        prompt = new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_error_retry)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, (d, which) -> {
                    prompt = null;
                    if (action instanceof Runnable) {
                        ((Runnable) action).run();
                    } else if (action instanceof View.OnClickListener) {
                        ((View.OnClickListener) action).onClick(activity.getWindow().getDecorView());
                    }
                })
                .setNegativeButton(R.string.support_close, (d, which) -> {
                    prompt = null;
                    activity.finish();
                })
                .create();
        prompt.show();
    }

    /** The chosen UI (panel configuration is_theme): 1 OneUI ... 8 BestPro, 0 default. */
    private static int getUiType(Context context) {
        Object value = getPreferences(context).getAll().get("is_theme");
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The home screen of the chosen UI for a provider account. */
    private static Class<? extends Activity> homeClass(Context context) {
        switch (getUiType(context)) {
            case 2:
                return GlossyActivity.class;
            case 3:
                return BlackPantherActivity.class;
            case 4:
                return MovieUIActivity.class;
            case 5:
                return VUIActivity.class;
            case 6:
                return ChristmasUIActivity.class;
            case 7:
                return HalloweenUIActivity.class;
            case 8:
                return BestProActivity.class;
            default:
                return OneUIActivity.class;
        }
    }

    /** Whether the BestPro home screen is the one showing. */
    public static boolean isBestProActive(Activity activity) {
        return activity instanceof BestProActivity && isActivityActive(activity);
    }

    /**
     * Opens the home screen of the login type (playlist, single stream, local videos) or, for a
     * provider account, of the chosen UI; the screens above it are closed.
     */
    public static void openHome(Activity activity) {
        String type = new AccountSettings(activity, 2).getLoginType();
        Class<? extends Activity> target;
        switch (type) {
            case "playlist":
                target = PlaylistActivity.class;
                break;
            case "single_stream":
                target = SingleStreamActivity.class;
                break;
            case "videos":
                target = LocalStorageActivity.class;
                break;
            default:
                target = homeClass(activity);
                break;
        }
        Intent intent = new Intent(activity, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openHomeScreen(Activity activity) {
        openHome(activity);
    }

    /** The HOME key in the settings and the EPG: back to the home screen. */
    public static void showMenu(Activity activity) {
        openHome(activity);
    }

    /**
     * After the start: a provider account that is not signed in goes to the account list,
     * everything else to its home screen.
     */
    public static void openNextScreen(Activity activity) {
        AccountSettings settings = new AccountSettings(activity, 2);
        String type = settings.getLoginType();
        boolean provider = !type.equals("playlist") && !type.equals("single_stream") && !type.equals("videos");
        if (provider && (!settings.isLoggedIn() || settings.getServerUrl().isEmpty())) {
            Intent intent = new Intent(activity, SignInDeviceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("auto", true);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        openHome(activity);
    }

    /**
     * Whether the saved server should be checked (and, when down, another address found) before
     * the home screen opens: a signed-in provider account with a saved server, no check running.
     */
    public static boolean isSyncRequired(Context context) {
        AccountSettings settings = new AccountSettings(context, 2);
        String type = settings.getLoginType();
        return !dnsCheckRunning && settings.isLoggedIn()
                && ("one_ui".equals(type) || "stream".equals(type))
                && !settings.getServerUrl().isEmpty();
    }

    /**
     * Signs the saved account in again with the provider; the listener gets the login's start
     * and result. A new user (fresh start) has the sections' load dates removed, so the home
     * screen loads the catalogues afresh.
     */
    public static void autoLogin(Activity activity, boolean newUser, listener.LoginListener callback) {
        AccountSettings settings = new AccountSettings(activity, 2);
        if (newUser) {
            settings.removeUpdateDate("date_tv");
            settings.removeUpdateDate("date_movies");
            settings.removeUpdateDate("date_series");
        }
        new app.iptv.SignInTask(callback, settings.getServerUrl(),
                ApiHelper.getLoginRequest(settings.getUsername(), settings.getPassword())).execute();
    }
}
