package lantevik.welmetro.activity.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.nemosofts.theme.ThemeEngine;

import app.base.BaseActivity;
import app.main.AccountSettings;
import app.settings.ui.SettingUIClickListener;
import app.settings.ui.UiSettingsSaveListener;
import app.state.AppState;
import app.ui.AppUtils;

import lantevik.welmetro.R;

/**
 * Appearance settings: the theme page (its background shows on the home screen and the other
 * screens) and the switches of the interface (card titles, download and cast buttons, loading
 * effects, player buttons, snow fall), kept in the account preferences.
 */
public class SettingUIActivity extends BaseActivity {

    public AccountSettings prefsHolder;
    public ThemeEngine themeSettings;

    @Override
    public int getLayoutResource() {
        return R.layout.tools_settings_ui;
    }

    /**
     * Switches to theme page themePage (0 classic, 1 to 3 the styles; custom is FALSE only for
     * the classic page). The screens under this one are rebuilt when they show again, and this
     * one at once, so the new background shows.
     */
    public void applyTheme(Boolean custom, int themePage) {
        themeSettings.setThemePage(Boolean.TRUE.equals(custom) ? themePage : 0);
        AppState.restartPending = Boolean.TRUE;
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        Boolean isTV = AppUtils.isTv(this);

        findViewById(R.id.bt_back).setOnClickListener(new SettingUIClickListener(this, 0));
        if (Boolean.TRUE.equals(isTV)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        prefsHolder = new AccountSettings(this, 2);
        themeSettings = new ThemeEngine(this);

        // Option 1 is the classic page, 2 and 3 their pages, any other option page 1.
        RadioButton classic = findViewById(R.id.tools_theme_classic);
        RadioButton style1 = findViewById(R.id.tools_theme_style_1);
        RadioButton style2 = findViewById(R.id.tools_theme_style_2);
        RadioButton style3 = findViewById(R.id.tools_theme_style_3);
        classic.setOnClickListener(new SettingUIClickListener(this, 1));
        style1.setOnClickListener(new SettingUIClickListener(this, 4));
        style2.setOnClickListener(new SettingUIClickListener(this, 2));
        style3.setOnClickListener(new SettingUIClickListener(this, 3));
        RadioButton[] pages = {classic, style1, style2, style3};
        int page = themeSettings.getThemePage();
        pages[page >= 0 && page < pages.length ? page : 0].setChecked(true);

        SharedPreferences prefs = (SharedPreferences) prefsHolder.sharedPreferences;
        CheckBox cardTitle = check(R.id.tools_chk_card_title, prefs.getBoolean("ui_card_title", true));
        CheckBox download = check(R.id.tools_chk_download, prefs.getBoolean("ui_download", true));
        CheckBox cast = check(R.id.tools_chk_cast, prefs.getBoolean("ui_cast", true));
        CheckBox shimmerHome = check(R.id.tools_chk_shimmer_home, prefs.getBoolean("shimmer_home", true));
        CheckBox shimmerDetails = check(R.id.tools_chk_shimmer_details, prefs.getBoolean("shimmer_details", true));
        CheckBox subtitle = check(R.id.tools_chk_player_subtitle, prefs.getBoolean("ui_player_subtitle", true));
        CheckBox vr = check(R.id.tools_chk_player_vr, prefs.getBoolean("ui_player_vr", false));
        CheckBox snowFall = check(R.id.tools_chk_snow_fall, prefs.getBoolean("switch_snow_fall", false));

        findViewById(R.id.bt_input_savechanges).setOnClickListener(new UiSettingsSaveListener(this,
                cardTitle, download, cast, shimmerHome, shimmerDetails, subtitle, vr, snowFall));

        if (Boolean.TRUE.equals(isTV)) {
            pages[page >= 0 && page < pages.length ? page : 0].requestFocus();
        }
    }

    private CheckBox check(int id, boolean checked) {
        CheckBox box = findViewById(id);
        box.setChecked(checked);
        return box;
    }
}
