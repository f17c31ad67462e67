/*
 * Redirects to SignInDeviceActivity with "auto" set to false and finishes itself. As a result,
 * that screen just finishes on back for a logged-in account instead of showing the exit dialog.
 * While this screen is showing, back opens the exit dialog.
 */
package lantevik.welmetro.activity;

import app.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.main.AppDialogs;

import lantevik.welmetro.R;

public class UsersListActivity extends BaseActivity {

    @Override
    public final int getLayoutResource() {
        return R.layout.home;
    }

    @Override
    public final void onBackPressed() {
        AppDialogs.showExitDialog(UsersListActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = new Intent(UsersListActivity.this, SignInDeviceActivity.class);
        i.putExtra("auto", false);
        startActivity(i);
        finish();
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppDialogs.showExitDialog(UsersListActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
