package lantevik.welmetro.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.BaseActivity;
import app.cache.JsonCacheStore;
import app.click.CompletionCallback;
import app.click.SelectionCallback;
import app.dialog.LoadingDialog;
import app.iptv.ContentLoader;
import app.main.AccountSettings;
import app.main.AppDialogs;
import app.state.AppState;
import app.store.FavoritesStore;
import app.toast.ToastHelper;
import app.ui.AppUtils;
import app.listeners.LoadListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.setting.SettingActivity;

/**
 * What the home screens of the eight UIs share: the live, movies and series sections with their
 * date and count labels, the catalogue loads through ContentLoader (kinds 0 live, 1 movies, 2
 * series), the long press that offers a reload, the tiles that open the other screens, log out and
 * switch user, the panel's link notice. Each UI keeps its own layout, its own field names and its
 * own app/tasks callbacks.
 */
public abstract class HomeActivity extends BaseActivity
        implements View.OnClickListener, View.OnLongClickListener, SelectionCallback {

    /** ContentLoader's kinds, used as the section index. */
    public static final int LIVE = 0, MOVIES = 1, SERIES = 2;
    /** The date key of each section, as the app/tasks callbacks store it. */
    public static final String[] DATE_KEYS = {"date_tv", "date_movies", "date_series"};
    /** The catalogue sizes that ContentLoader writes to "welmetro_json". */
    public static final String[] SIZE_KEYS = {"live_size_all", "movie_size_all", "series_size_all"};
    static final String[] AUTO_KEYS = {"auto_update_live", "auto_update_movies", "auto_update_series"};
    static final int[] TILE_IDS = {R.id.home_live, R.id.home_movies, R.id.home_series};
    static final int[] DATE_IDS = {R.id.hs_date_live, R.id.hs_date_movies, R.id.hs_date_series};
    static final int[] COUNT_IDS = {R.id.hs_count_live, R.id.hs_count_movies, R.id.hs_count_series};
    static final int[] COUNT_TEXTS = {R.string.hs_count_live, R.string.hs_count_movies, R.string.hs_count_series};
    static final int[] PROGRESS_IDS = {R.id.hs_progress_live, R.id.hs_progress_movies, R.id.hs_progress_series};

    public FavoritesStore dbHelper;
    public LoadingDialog progressDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The screen's account settings (field accountSettings or settings, as its app/tasks read it). */
    protected abstract AccountSettings account();

    /** Sets the screen's own fields (settings, bars, handlers) once the layout is set. */
    protected abstract void bindScreen();

    /** ContentLoader's listener for one section (the screen's own, where its app/tasks give one). */
    protected LoadListener loadCallback(int kind) {
        return new SectionLoadListener(this, kind);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new FavoritesStore(this);
        progressDialog = new LoadingDialog(this);
        bindScreen();
        bindTiles();
        findViewById(R.id.home_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        TextView user = findViewById(R.id.hs_user);
        if (user != null) {
            user.setText(account().getUsername());
        }
        if (!AppState.linkMessage.isEmpty()) {
            AppDialogs.showLinkDialog(this);
        }
        // A section without a date is not loaded yet: a catalogue that the sign-in stored is only
        // marked loaded, an absent one is fetched.
        for (int kind = LIVE; kind <= SERIES; kind++) {
            if (account().getUpdateDate(DATE_KEYS[kind]).isEmpty()) {
                if (cachedCount(kind) > 0) {
                    markLoaded(kind);
                } else {
                    load(kind);
                }
            } else if (isOutdated(kind)) {
                load(kind);
            }
        }
    }

    /** Automation settings: a section set to update itself reloads once older than add_data hours. */
    boolean isOutdated(int kind) {
        SharedPreferences prefs = (SharedPreferences) account().sharedPreferences;
        if (!prefs.getBoolean(AUTO_KEYS[kind], true)) {
            return false;
        }
        try {
            Date loaded = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .parse(account().getUpdateDate(DATE_KEYS[kind]));
            return System.currentTimeMillis() - loaded.getTime() >= prefs.getInt("add_data", 5) * 3_600_000L;
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showStates();
    }

    void showStates() {
        for (String key : DATE_KEYS) {
            updateLoadState(account().getUpdateDate(key).isEmpty(), key, false);
        }
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Shows or hides the loading overlay of a section's tile (layouts with btn_tv, btn_movie, btn_series). */
    public void setOverlay(int kind, int visibility) {
        if (kind == LIVE) {
            findViewById(R.id.btn_tv).setVisibility(visibility);
            findViewById(R.id.live_load_label).setVisibility(visibility);
            findViewById(R.id.live_load_overlay).setVisibility(visibility);
            findViewById(R.id.btn_m_refresh).setVisibility(visibility);
        } else if (kind == MOVIES) {
            findViewById(R.id.btn_movie).setVisibility(visibility);
        } else {
            findViewById(R.id.btn_series).setVisibility(visibility);
        }
    }

    /** Back asks whether to leave the app. */
    @Override
    public void onBackPressed() {
        Runnable task = exitTask();
        if (task != null) {
            mainHandler.post(task);
        } else if (!isFinishing()) {
            AppDialogs.showExitDialog(this);
        }
    }

    /** The app/tasks runnable that shows the exit dialog of this screen, or null for none. */
    protected Runnable exitTask() {
        return null;
    }

    public void loadLive() {
        load(LIVE);
    }

    public void loadMovies() {
        load(MOVIES);
    }

    public void loadSeries() {
        load(SERIES);
    }

    /** Fetches one catalogue; the screen's callback drives the bar, the date and the toast. */
    public void load(int kind) {
        new ContentLoader(this, loadCallback(kind), kind).execute();
    }

    /** The mode of the app/tasks load callbacks for a kind: 1 series, 2 movies, 3 live. */
    public static int callbackMode(int kind) {
        return kind == LIVE ? 3 : kind == MOVIES ? 2 : 1;
    }

    /** The number of items that the last load of the section stored. */
    public int cachedCount(int kind) {
        return getSharedPreferences("welmetro_json", Context.MODE_PRIVATE).getInt(SIZE_KEYS[kind], 0);
    }

    /** Shows the section's date and item count once loaded, else "not loaded" or "failed". */
    public void updateLoadState(boolean dateEmpty, String dateKey, boolean failed) {
        int kind = DATE_KEYS[MOVIES].equals(dateKey) ? MOVIES : DATE_KEYS[SERIES].equals(dateKey) ? SERIES : LIVE;
        TextView date = findViewById(DATE_IDS[kind]);
        if (date != null) {
            if (!dateEmpty) {
                date.setText(getString(R.string.hs_updated, account().getUpdateDate(dateKey)));
            } else {
                date.setText(failed ? R.string.hs_load_failed : R.string.hs_not_loaded);
            }
        }
        TextView count = findViewById(COUNT_IDS[kind]);
        if (count != null) {
            count.setText(getString(COUNT_TEXTS[kind], dateEmpty ? 0 : cachedCount(kind)));
        }
    }

    /** Marks a section whose catalogue is already stored as loaded today. */
    protected void markLoaded(int kind) {
        String key = DATE_KEYS[kind];
        account().setUpdateDate(key);
        updateLoadState(account().getUpdateDate(key).isEmpty(), key, false);
    }

    void bindTiles() {
        int[] ids = {R.id.home_live, R.id.home_movies, R.id.home_series, R.id.home_search, R.id.iv_top_action,
                R.id.hs_catchup, R.id.hs_epg, R.id.hs_multiscreen, R.id.hs_radio,
                R.id.hs_downloads, R.id.hs_notifications, R.id.hs_speedtest, R.id.hs_profile,
                R.id.hs_switch_user, R.id.hs_logout};
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        for (int kind = LIVE; kind <= SERIES; kind++) {
            View tile = findViewById(TILE_IDS[kind]);
            if (tile != null) {
                tile.setOnLongClickListener(reloadListener(kind));
            }
        }
    }

    /** Long-press listener of a section tile (the app/tasks one where the screen has one). */
    protected View.OnLongClickListener reloadListener(int kind) {
        return this;
    }

    /** Callback of the log-out dialog (the app/tasks action handler where the screen has one). */
    protected SelectionCallback logoutCallback() {
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.home_live) {
            openSection(LIVE, LiveTvActivity.class);
        } else if (id == R.id.home_movies) {
            openSection(MOVIES, MovieActivity.class);
        } else if (id == R.id.home_series) {
            openSection(SERIES, SeriesActivity.class);
        } else if (id == R.id.home_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("page", "Live");
            startActivity(intent);
        } else if (id == R.id.iv_top_action) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.hs_catchup) {
            startActivity(new Intent(this, CatchUpActivity.class));
        } else if (id == R.id.hs_epg) {
            startActivity(new Intent(this, CategoriesActivity.class));
        } else if (id == R.id.hs_multiscreen) {
            startActivity(new Intent(this, MultipleScreenActivity.class));
        } else if (id == R.id.hs_radio) {
            startActivity(new Intent(this, RadioActivity.class));
        } else if (id == R.id.hs_downloads) {
            startActivity(new Intent(this, DownloadActivity.class));
        } else if (id == R.id.hs_notifications) {
            startActivity(new Intent(this, NotificationsActivity.class));
        } else if (id == R.id.hs_speedtest) {
            startActivity(new Intent(this, NetworkSpeedActivity.class));
        } else if (id == R.id.hs_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.hs_switch_user) {
            switchUser();
        } else if (id == R.id.hs_logout) {
            AppDialogs.showLogoutDialog(this, logoutCallback());
        }
    }

    /** A loaded section opens its screen; one not loaded yet is loaded instead. */
    void openSection(int kind, Class<?> screen) {
        if (account().getUpdateDate(DATE_KEYS[kind]).isEmpty()) {
            load(kind);
        } else {
            startActivity(new Intent(this, screen));
        }
    }

    /** Opens the users list for another saved account; unlike log out, nothing is cleared. */
    public void switchUser() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("from", "app");
        startActivity(intent);
        finish();
    }

    /** Long press on a loaded section: offers its reload. */
    @Override
    public boolean onLongClick(View view) {
        for (int kind = LIVE; kind <= SERIES; kind++) {
            if (view.getId() == TILE_IDS[kind] && !account().getUpdateDate(DATE_KEYS[kind]).isEmpty()) {
                AppDialogs.showReloadDialog(this, DATE_KEYS[kind], new SectionReload(this, kind));
                return true;
            }
        }
        return false;
    }

    /** Log out, as the app/tasks action handlers do it, for the screens without one. */
    @Override
    public void onSelected() {
        Intent intent = new Intent(this, UsersListActivity.class);
        if (account().isLoggedIn()) {
            SharedPreferences prefs = getSharedPreferences("welmetro_json", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            JsonCacheStore jsonCache = new JsonCacheStore(this, prefs, "json_live", "json_movie", "json_series",
                    "json_live_cat", "json_movie_cat", "json_series_cat", "json_playlist");
            editor.putInt("live_size_all", 0);
            editor.putInt("movie_size_all", 0);
            editor.putInt("series_size_all", 0);
            jsonCache.put("json_live", null);
            jsonCache.put("json_live_cat", null);
            jsonCache.put("json_movie", null);
            jsonCache.put("json_movie_cat", null);
            jsonCache.put("json_series", null);
            jsonCache.put("json_series_cat", null);
            editor.apply();
            dbHelper.clearData();
            account().logout();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(this, getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        startActivity(intent);
        finish();
    }

    /** Start of a load (screens without an app/tasks load callback). */
    protected void onSectionStart(int kind) {
        progressDialog.show();
        ProgressBar bar = findViewById(PROGRESS_IDS[kind]);
        if (bar != null) {
            bar.setIndeterminate(true);
            bar.setVisibility(View.VISIBLE);
        }
    }

    /** Result of a load: "1" loaded, "3" failed with a message, other codes failed. */
    protected void onSectionLoaded(int kind, String code, String message) {
        progressDialog.dismiss();
        if (isFinishing()) {
            return;
        }
        String key = DATE_KEYS[kind];
        if ("1".equals(code)) {
            finishSection(kind);
            Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show();
        } else {
            account().removeUpdateDate(key);
            updateLoadState(account().getUpdateDate(key).isEmpty(), key, true);
            View bar = findViewById(PROGRESS_IDS[kind]);
            if (bar != null) {
                bar.setVisibility(View.GONE);
            }
            if ("3".equals(code)) {
                ToastHelper.show(this, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(this, getString(R.string.failed_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Ends a successful load: stores the date and hides the bar. */
    protected void finishSection(int kind) {
        View bar = findViewById(PROGRESS_IDS[kind]);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        markLoaded(kind);
    }

    /** ContentLoader's listener of the screens without an app/tasks load callback. */
    public static final class SectionLoadListener implements LoadListener {

        public final HomeActivity activity;
        public final int kind;

        public SectionLoadListener(HomeActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void startLoading() {
            activity.onSectionStart(kind);
        }

        @Override
        public void onRequestResult(String code, String message) {
            activity.onSectionLoaded(kind, code, message);
        }
    }

    /** Reload-dialog callback of the screens without an app/tasks action handler. */
    public static final class SectionReload implements CompletionCallback {

        public final HomeActivity activity;
        public final int kind;

        public SectionReload(HomeActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onComplete() {
            activity.load(kind);
        }
    }
}
