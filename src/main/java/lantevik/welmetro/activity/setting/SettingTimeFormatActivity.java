/*
 * Lets the user choose a 12- or 24-hour clock with two radio buttons, preselected from
 * AccountSettings.is24Hour. The buttons get SettingTimeFormatClickListener codes 1 and 2, and save
 * goes through MultiActionClickListener code 10 with the same AccountSettings.
 */
package lantevik.welmetro.activity.setting;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.main.AccountSettings;

import app.settings.ui.SettingTimeFormatClickListener;
import app.click.MultiActionClickListener;

import lantevik.welmetro.R;

public class SettingTimeFormatActivity extends BaseActivity {

    /**
     * Holds the stored choice read in onCreate; it is public and starts at true.
     */
    public boolean is24Hour = true;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings_time_format;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.bt_back).setOnClickListener(new SettingTimeFormatClickListener(this, 0));

        if ( AppUtils.isTv(this)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        AccountSettings prefsHolder = new AccountSettings(this, 2);

        RadioGroup radioGroup = findViewById(R.id.radioGroup1);
        // The radio ids reuse the names hls and live, but here they mean the two clock formats.
        is24Hour = prefsHolder.is24Hour();
        // true selects the button with id live, and false selects the button with id hls.
        if (is24Hour) {
            radioGroup.check(R.id.live);
        } else {
            radioGroup.check(R.id.hls);
        }

        // The hls button gets listener code 1 and the live button gets code 2.
        findViewById(R.id.hls).setOnClickListener(new SettingTimeFormatClickListener(this, 1));
        findViewById(R.id.live).setOnClickListener(new SettingTimeFormatClickListener(this, 2));

        // Saving goes through MultiActionClickListener code 10, which gets the prefsHolder used to
        // read is24Hour.
        findViewById(R.id.bt_input_savechanges).setOnClickListener(new MultiActionClickListener(this, 10, prefsHolder));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back simply finishes this screen; saving happens only through the save button.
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
