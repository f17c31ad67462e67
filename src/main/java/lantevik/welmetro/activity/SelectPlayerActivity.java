/*
 * Works only as a redirect: onCreate starts SignInDeviceActivity with "auto" set to true and
 * finishes at once, so the back handling below applies only while this screen is still showing.
 */
package lantevik.welmetro.activity;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.main.AppDialogs;

import lantevik.welmetro.R;

public class SelectPlayerActivity extends BaseActivity {

    @Override
    public final int getLayoutResource() {
        return R.layout.a_select_player;
    }

    @Override
    public final void onBackPressed() {
        // onKeyDown also routes the back key here, so both paths give TV devices the default back
        // and other devices the exit dialog.
        if (AppUtils.isTvDevice(SelectPlayerActivity.this)){
            super.onBackPressed();
        } else {
            AppDialogs.showExitDialog(SelectPlayerActivity.this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = new Intent(SelectPlayerActivity.this, SignInDeviceActivity.class);
        // SignInDeviceActivity reads "auto". Setting it to true makes that screen's back key show
        // the exit dialog and, unless "fresh" is also set, sends false as the second argument of
        // getDeviceRequest.
        i.putExtra("auto", true);
        startActivity(i);
        finish();
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onBackPressed();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openHomeScreen(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
