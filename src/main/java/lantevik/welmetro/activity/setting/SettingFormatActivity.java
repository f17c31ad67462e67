/*
 * Lets the user choose the live stream format with three radio buttons (HLS, live, TS). The screen
 * is preselected from the stored live_format value. Each radio button gets a
 * SettingFormatClickListener with its own code, and the save button gets a
 * MultiActionClickListener with code 8 and the same AccountSettings.
 */
package lantevik.welmetro.activity.setting;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.main.AccountSettings;

import app.settings.ui.SettingFormatClickListener;
import app.click.MultiActionClickListener;

import lantevik.welmetro.R;

public class SettingFormatActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings_format;
    }

    /**
     * Holds the stored live_format read in onCreate; it is public and starts at 0.
     */
    public int liveFormat = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.bt_back).setOnClickListener(new SettingFormatClickListener(this, 0));

        if ( AppUtils.isTv(this)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        AccountSettings prefsHolder = new AccountSettings(this, 2);

        RadioGroup radioGroup = findViewById(R.id.radioGroup1);
        // The key defaults to 0 when unset, which selects HLS below.
        liveFormat = ((SharedPreferences) prefsHolder.sharedPreferences).getInt("live_format", 0);

        // Stored value to button: 1 selects live, 2 selects ts, and anything else selects hls. For
        // example, an unset key gives 0 and selects hls.
        if (liveFormat == 1){
            radioGroup.check(R.id.live);
        } else if (liveFormat == 2){
            radioGroup.check(R.id.ts);
        } else {
            radioGroup.check(R.id.hls);
        }

        // Listener codes are one higher than the stored values that preselect each button: hls is
        // code 1 for value 0, live is code 2 for value 1, ts is code 3 for value 2.
        findViewById(R.id.hls).setOnClickListener(new SettingFormatClickListener(this, 1));
        findViewById(R.id.live).setOnClickListener(new SettingFormatClickListener(this, 2));
        findViewById(R.id.ts).setOnClickListener(new SettingFormatClickListener(this, 3));

        // Saving goes through MultiActionClickListener code 8, which gets the prefsHolder used to
        // read live_format.
        findViewById(R.id.bt_input_savechanges).setOnClickListener(new MultiActionClickListener(this, 8, prefsHolder));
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
