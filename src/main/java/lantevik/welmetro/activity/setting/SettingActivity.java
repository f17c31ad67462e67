/*
 * Builds the settings menu: a four-column grid of setting tiles whose subtitles come from stored
 * preferences, the app locale and the measured cache size. onCreate measures the cache, fills the
 * items list through buildItems and hands that list to SettingsAdapter together with a
 * SettingActivityCallbacks bound to this activity. showChoiceDialog is a public helper that opens
 * a single-choice list dialog and reports the pick to a ChoiceCallback. On resume, a restart flag
 * in AppState makes the activity recreate itself once.
 */
package lantevik.welmetro.activity.setting;

import app.ui.IndexedClickListener;

import app.base.BaseActivity;

import model.SettingItem;

import app.ui.AppUtils;

import app.store.FavoritesStore;

import app.dialog.LoadingDialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.main.AccountSettings;

import app.settings.ui.ChoiceCallback;
import app.settings.ui.CheckedChoiceAdapter;
import app.settings.ui.SingleChoiceClickListener;
import app.settings.ui.SettingActivityCallbacks;

import adapter.SettingsAdapter;

import app.state.AppState;

import lantevik.welmetro.R;

public class SettingActivity extends BaseActivity {

    /**
     * Boxed Boolean; each check uses Boolean.TRUE.equals, so a null result counts as "not a TV"
     * instead of throwing on unboxing.
     */
    public Boolean isTv;
    public ArrayList<SettingItem> items;
    public AccountSettings config;
    public RecyclerView settingsList;
    public SettingsAdapter adapter;
    public LoadingDialog loadingDialog;
    public String cacheSize;
    public FavoritesStore dbHelper;
	public boolean pendingRecreate = false;
    /**
     * Index 0 is the empty code, meaning no app locale; the other three are the same language
     * codes that buildItems maps to display names.
     */
    public static final String[] LANGUAGE_CODES = { "", "pt", "en", "es" }; // "" = System Default

    @Override
    public int getLayoutResource() { return R.layout.activity_settings; }

    /**
     * Sums file sizes recursively, descending into each subdirectory. Any exception (a null
     * folder, or listFiles returning null) is logged and the sum gathered so far is returned, so
     * an unreadable or absent folder adds 0.
     */
    public static long getFolderSize(File folder) {
        long length = 0;
        try {
            File[] files = folder.listFiles();
            // listFiles returns null for a non-directory or an I/O error; requireNonNull turns
            // that into an exception caught below.
            for (File file : Objects.requireNonNull(files)) {
                if (file != null && file.isDirectory()) {
                    length += getFolderSize(file);
                } else if (file != null && file.isFile()) {
                    length += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        isTv = AppUtils.isTv(this);

        // Back tile gets IndexedClickListener with code 22; on TV it is hidden and the remote's
        // back key is handled in onKeyDown.
        findViewById(R.id.bt_back).setOnClickListener(new IndexedClickListener(this, 22));

        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        config = new AccountSettings(this, 2);
        loadingDialog = new LoadingDialog(this);
        dbHelper = new FavoritesStore(this);
        items = new ArrayList<>();

        try {
            // Internal plus external cache. This must run before buildItems, which puts cacheSize
            // in a tile subtitle; if measuring throws, "0 MB" is shown.
            cacheSize = AppUtils.formatFileSize(getFolderSize(this.getCacheDir()) + getFolderSize(this.getExternalCacheDir()));
        } catch (Exception e) {
            cacheSize = "0 MB";
            e.printStackTrace();
        }

        settingsList = findViewById(R.id.rv_setting);
        settingsList.setHasFixedSize(true);

        // Four columns; setSpanCount repeats the constructor value.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        ((GridLayoutManager) layoutManager).setSpanCount(4);
        settingsList.setLayoutManager(layoutManager);

        // Fills items before the adapter is built, so the adapter receives the full list.
        buildItems();

        adapter = new SettingsAdapter(this, items, new SettingActivityCallbacks(this));

        settingsList.setAdapter(adapter);

        // On TV, focus starts on the grid so D-pad navigation works without touching the screen.
        if (Boolean.TRUE.equals(isTv)){
            settingsList.requestFocus();
        }
    }

    /**
     * Rebuilds the tile list in display order. Tile count varies: a "playlist" login drops three
     * tiles (multi screen, streams format, general) and a TV drops contact-us. That gives 21 tiles
     * at most and 17 for a playlist login on TV, so a tile's position depends on both conditions.
     */
    public void buildItems() {
        // Clearing first lets buildItems be called again without duplicating tiles.
        if (!items.isEmpty()) {
            items.clear();
        }
        items.add(new SettingItem(getResources().getString(R.string.change_user), R.drawable.ic_user_2, AppUtils.getAccountName(this)));
        items.add(new SettingItem(getResources().getString(R.string.str_appearance_settings), R.drawable.ic_appearance, ""));
        items.add(new SettingItem(getResources().getString(R.string.str_color_settings), R.drawable.ic_color, ""));

        // Language of the first app locale, empty when none is set
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        String language;
        // Only the first app locale counts. For example, an app locale list of es-ES gives "es";
        // an empty list gives "", which falls to the default case below.
        if (!appLocales.mImpl.isEmpty() && appLocales.mImpl.get(0) != null) {
            language = appLocales.mImpl.get(0).getLanguage();
        } else {
            language = "";
        }
        String languageName;
        // Names are fixed native spellings; any code other than pt, en or es, including "", shows
        // the localized system-default label.
        switch (language) {
            case "pt":
                languageName = "Português";
                break;
            case "en":
                languageName = "English";
                break;
            case "es":
                languageName = "Español";
                break;
            default:
                languageName = getString(R.string.system_default);
                break;
        }

        items.add(new SettingItem(getResources().getString(R.string.change_language), R.drawable.ic_language, languageName));
        // Subtitle reads buffer_mode from the bestpro_player preferences: 1 shows the large-buffer
        // label, and any other value shows the normal label, including 0 when the key is unset.
        items.add(new SettingItem(getResources().getString(R.string.str_player_settings), R.drawable.ic_play_style, getString(getApplicationContext().getSharedPreferences("bestpro_player", MODE_PRIVATE).getInt("buffer_mode", 0) == 1 ? R.string.buffer_large : R.string.buffer_normal)));
        items.add(new SettingItem(getResources().getString(R.string.str_security), R.drawable.ic_password, ""));

        items.add(new SettingItem(getResources().getString(R.string.str_upstar), R.drawable.ic_refresh, ""));

        // The three getLoginType checks each compare with "playlist", so for that login type the
        // tile is left out and later tiles move up one position.
        if (!config.getLoginType().equals("playlist")){
            items.add(new SettingItem(getResources().getString(R.string.str_multi_screen), R.drawable.ic_play_style, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.str_hide_catogories), R.drawable.ic_eye_slash, ""));

        if (!config.getLoginType().equals("playlist")){
            items.add(new SettingItem(getResources().getString(R.string.str_streams_format), R.drawable.ic_round, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.str_input_data), R.drawable.ic_data, ""));
        items.add(new SettingItem(getResources().getString(R.string.str_clear_data), R.drawable.ic_delete, ""));
        // Calls AppUtils.isTv again instead of reading the isTv field.
        if (!AppUtils.isTv(this)){
            items.add(new SettingItem(getResources().getString(R.string.str_contact_us), R.drawable.ic_contact_us_2, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.report_problem), R.drawable.ic_contact_us_2, ""));
        items.add(new SettingItem(getResources().getString(R.string.str_clear_cache), R.drawable.ic_cache, ""));
        // Subtitle is the cache size measured in onCreate, so it stays fixed until the activity is
        // created again.
        items.add(new SettingItem(getResources().getString(R.string.clear_history), R.drawable.ic_history, cacheSize));
        items.add(new SettingItem(getResources().getString(R.string.str_favourite_format), R.drawable.ic_heart, ""));

        if (!config.getLoginType().equals("playlist")){
            items.add(new SettingItem(getResources().getString(R.string.str_setting_general), R.drawable.ic_user_2, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.str_clock_type), R.drawable.ic_clock, ""));
        // Version text is the localized label plus a fixed literal, not a value read at run time.
        items.add(new SettingItem(getResources().getString(R.string.about_us), R.drawable.ic_about, getString(R.string.version)+" 1.0.33"));
        items.add(new SettingItem(getResources().getString(R.string.exit), R.drawable.ic_exit, ""));
    }

    @Override
    public void onDestroy() {
        // The loading dialog is cancelled before super.onDestroy so it does not outlive the
        // activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // A failure while closing the store is only logged, so super.onDestroy still runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and Home opens the app menu; all other keys go to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens a single-choice list preselected at selectedIndex; taps go to
     * SingleChoiceClickListener, which also receives the callback.
     */
    public void showChoiceDialog(String title, String[] options, int selectedIndex, ChoiceCallback callback) {
        // One-element arrays give the adapter and the listener one shared, mutable selected index
        // and changed flag that both can update.
        final int[] selected = {selectedIndex};
        final boolean[] changed = {false};

        CheckedChoiceAdapter choiceAdapter = new CheckedChoiceAdapter(this, options, selected);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(title);
        SingleChoiceClickListener singleChoiceClickListener = new SingleChoiceClickListener(changed, selected, choiceAdapter, callback);
        // Single-choice list: adapter, click listener and preselected item
        AlertController.AlertParams params = builder.P;
        params.mAdapter = choiceAdapter;
        params.mOnClickListener = singleChoiceClickListener;
        params.mCheckedItem = selectedIndex;
        params.mIsSingleChoice = true;

        builder.create().show();
    }

    @Override
    public void onResume() {
        // The flag is reset before recreate(), so the recreated activity's onResume does not
        // restart it again; AppState.recreating is set for code that checks it during the restart.
        if (Boolean.TRUE.equals(AppState.restartPending)) {
            AppState.restartPending = false;
            AppState.recreating = true;
            recreate();
        }
        super.onResume();
    }
}
