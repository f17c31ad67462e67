/*
 * Edits the automatic-update settings: three checkboxes for the live, movie and series update
 * flags, plus an hour interval shown as text. Checkbox state and the interval are read from
 * AccountSettings' shared preferences. The back, decrease-hours and save buttons each get a
 * listener bound to this activity; the save listener also receives the three checkboxes.
 */
package lantevik.welmetro.activity.setting;

import app.settings.ui.SaveAutomationListener;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.main.AccountSettings;

import app.settings.ui.AutomationClickListener;

import lantevik.welmetro.R;

public class SettingAutomationActivity extends BaseActivity {

    public AccountSettings prefsHolder;
    public TextView hoursText;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings_automation;
    }

    /**
     * Re-reads add_data on every call, so it shows the current stored value; with no stored value
     * it shows "5 Hours". The " Hours" suffix is a fixed English literal. prefsHolder and
     * hoursText must both be set before it is called.
     */
    public void updateHoursText() {
        hoursText.setText(String.valueOf(((SharedPreferences) prefsHolder.sharedPreferences).getInt("add_data", 5)) + " Hours");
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

        // Listener code 0 on the back button and code 1 on decrease-hours select different actions
        // in AutomationClickListener.
        findViewById(R.id.bt_back).setOnClickListener(new AutomationClickListener(this,0));

        if (Boolean.TRUE.equals(isTV)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        prefsHolder = new AccountSettings(this, 2);

        hoursText = findViewById(R.id.tv_hours);

        CheckBox checkBoxLive = findViewById(R.id.chk_live);
        // All three update flags default to true, so on a fresh install every box starts checked.
        checkBoxLive.setChecked(((SharedPreferences) prefsHolder.sharedPreferences).getBoolean("auto_update_live", true));

        CheckBox checkBoxVOD = findViewById(R.id.chk_vod);
        checkBoxVOD.setChecked(((SharedPreferences) prefsHolder.sharedPreferences).getBoolean("auto_update_movies", true));

        CheckBox checkBoxSeries = findViewById(R.id.chk_series);
        checkBoxSeries.setChecked(((SharedPreferences) prefsHolder.sharedPreferences).getBoolean("auto_update_series", true));

        findViewById(R.id.bt_decrease_hours).setOnClickListener(new AutomationClickListener(this,1));

        // The save listener gets the checkbox views themselves, so it reads whatever the user has
        // ticked when it is clicked.
        findViewById(R.id.bt_input_savechanges).setOnClickListener(new SaveAutomationListener(this,checkBoxLive, checkBoxVOD, checkBoxSeries, 1));

        // Called last, once prefsHolder and hoursText both exist.
        updateHoursText();

        // On TV the back button is hidden, and focus starts on the first checkbox for D-pad use.
        if (Boolean.TRUE.equals(isTV)){
            findViewById(R.id.chk_live).requestFocus();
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
