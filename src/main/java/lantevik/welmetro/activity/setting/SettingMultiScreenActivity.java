/*
 * Screen for multi-screen settings: an on/off checkbox and a picture of the stored screen_data
 * layout. The select-screen button uses SettingMultiScreenClickListener code 1, back uses code 0,
 * and save uses MultiActionClickListener code 9 with only the checkbox.
 */
package lantevik.welmetro.activity.setting;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.main.AccountSettings;

import app.settings.ui.SettingMultiScreenClickListener;
import app.click.MultiActionClickListener;

import lantevik.welmetro.R;

public class SettingMultiScreenActivity extends BaseActivity {

    public AccountSettings prefsHolder;
    public ImageView screenImage;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings_multi_screen;
    }

    /**
     * Maps screen_data to a picture, with a default of 5 when unset: 1 shows ic_screen_1, 2 shows
     * ic_screen_3, 3 shows ic_screen_2, 4 shows ic_screen_4 and 5 shows ic_screen_5. Any other
     * value leaves the current image unchanged. It is public and reads the stored value on each
     * call, so calling it again after screen_data changes refreshes the picture.
     */
    public void updateScreenImage() {
        int screenData = ((SharedPreferences) prefsHolder.sharedPreferences).getInt("screen_data", 5);
        if (screenData == 1){
            screenImage.setImageResource(R.drawable.ic_screen_1);
        } else if (screenData == 2){
            screenImage.setImageResource(R.drawable.ic_screen_3);
        } else if (screenData == 3){
            screenImage.setImageResource(R.drawable.ic_screen_2);
        } else if (screenData == 4){
            screenImage.setImageResource(R.drawable.ic_screen_4);
        } else if (screenData == 5){
            screenImage.setImageResource(R.drawable.ic_screen_5);
        }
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

        findViewById(R.id.bt_back).setOnClickListener(new SettingMultiScreenClickListener(this,0));

        if (Boolean.TRUE.equals(isTV)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        prefsHolder = new AccountSettings(this, 2);

        screenImage = findViewById(R.id.iv_screen_image);

        CheckBox screenCheckbox = findViewById(R.id.chk_multiscreen_settings);
        // Multi-screen defaults to checked when no value is stored.
        screenCheckbox.setChecked(((SharedPreferences) prefsHolder.sharedPreferences).getBoolean("is_screen", true));

        findViewById(R.id.bt_input_select_screen).setOnClickListener(new SettingMultiScreenClickListener(this, 1));

        // Only the checkbox is passed to the save listener; the layout choice is not part of this
        // save call.
        findViewById(R.id.bt_input_savechanges).setOnClickListener(new MultiActionClickListener(this, 9, screenCheckbox));

        // Must run after screenImage and prefsHolder are assigned.
        updateScreenImage();

        if (Boolean.TRUE.equals(isTV)){
            screenCheckbox.requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Unlike the sibling screens, back calls onBackPressed instead of finish, so any
                // back handling in the base class runs.
                onBackPressed();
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
