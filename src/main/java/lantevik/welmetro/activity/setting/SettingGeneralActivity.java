/*
 * Screen for general account options. It reads the VOD and live limits, the EPG autoplay and
 * splash_audio flags and the user agent from AccountSettings, and reads the category-order flag
 * from CachedResponse. Decrease buttons and back use GeneralClickListener codes, and
 * SettingsSaveClickListener receives the text field and the three checkboxes. For a "playlist"
 * login, the limit buttons and the EPG box are hidden.
 */
package lantevik.welmetro.activity.setting;

import app.cache.CachedResponse;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.main.AccountSettings;

import app.settings.ui.GeneralClickListener;
import app.click.SettingsSaveClickListener;

import lantevik.welmetro.R;

/**
 * General account options: VOD and live limits, EPG autoplay, two switches and a text field
 * prefilled with the stored user agent (agent_name).
 */
public class SettingGeneralActivity extends BaseActivity {

    /**
     * Source of the category-order flag only; every other value on this screen comes from
     * prefsHolder.
     */
    public CachedResponse settingsStore;
    public AccountSettings prefsHolder;
    public TextView movieLimitText;
    public TextView liveLimitText;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings_general;
    }

    /**
     * Both limits are re-read from preferences on each call and default to 20 when unset. Both
     * text views and prefsHolder must be set before it runs.
     */
    public void updateLimitTexts() {
        movieLimitText.setText(String.valueOf(((SharedPreferences) prefsHolder.sharedPreferences).getInt("movie_limit", 20)));
        liveLimitText.setText(String.valueOf(((SharedPreferences) prefsHolder.sharedPreferences).getInt("live_limit", 20)));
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

        findViewById(R.id.bt_back).setOnClickListener(new GeneralClickListener(this,0));

        if (Boolean.TRUE.equals(isTV)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        prefsHolder = new AccountSettings(this, 2);
        settingsStore = new CachedResponse(this);

        movieLimitText = findViewById(R.id.tv_vod_limit);
        liveLimitText = findViewById(R.id.tv_live_limit);

        CheckBox epgModeCheckbox = findViewById(R.id.chk_autoplay_epg);
        // EPG autoplay defaults to unchecked when no value is stored.
        epgModeCheckbox.setChecked(((SharedPreferences) prefsHolder.sharedPreferences).getBoolean("is_autoplay_epg", false));

        CheckBox orderCheckbox = findViewById(R.id.chk_enabled);
        // Unlike the other boxes, this state comes from CachedResponse, not from the account
        // preferences.
        orderCheckbox.setChecked(settingsStore.isCategoryOrderReversed());

        CheckBox splashAudioCheckbox = findViewById(R.id.chk_fixed_data);
        // The box shows the stored splash_audio value; unchecked when none is stored.
        splashAudioCheckbox.setChecked(((SharedPreferences) prefsHolder.sharedPreferences).getBoolean("splash_audio", false));

        EditText userAgentInput = findViewById(R.id.et_autowait);
        // Field is filled from getCustomUserAgent.
        userAgentInput.setText(prefsHolder.getCustomUserAgent());

        findViewById(R.id.bt_decrease_vod).setOnClickListener(new GeneralClickListener(this,1));

        findViewById(R.id.bt_decrease_live).setOnClickListener(new GeneralClickListener(this,2));

        // The save listener gets all four views and reads their current state when clicked, not
        // the values loaded here.
        findViewById(R.id.bt_input_savechanges).setOnClickListener(new SettingsSaveClickListener(this, userAgentInput, epgModeCheckbox, orderCheckbox, splashAudioCheckbox));

        // Called after prefsHolder and both text views are set up, which it depends on.
        updateLimitTexts();

        // The playlist check only hides the decrease buttons and the EPG box. The limit texts
        // remain visible, and the EPG box is still passed to the save listener.
        if (prefsHolder.getLoginType().equals("playlist")) {
            findViewById(R.id.bt_decrease_vod).setVisibility(View.GONE);
            findViewById(R.id.bt_decrease_live).setVisibility(View.GONE);
            epgModeCheckbox.setVisibility(View.GONE);
        }

        // On TV, focus starts on the EPG autoplay box; for a playlist login that box is hidden by
        // the step above.
        if (Boolean.TRUE.equals(isTV)){
            findViewById(R.id.chk_autoplay_epg).requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
}
