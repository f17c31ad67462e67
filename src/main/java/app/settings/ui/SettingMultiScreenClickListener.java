/*
 * Routes clicks on the multi-screen settings screen by action code: 0 acts like the back button,
 * and any other code opens a dialog through AppDialogs with a new CallbackDispatcher bound to the
 * activity.
 */
package app.settings.ui;

import android.view.View;

import app.decoder.CallbackDispatcher;
import app.main.AppDialogs;

import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;

public final class SettingMultiScreenClickListener implements View.OnClickListener {
    public final int action;
    public final SettingMultiScreenActivity activity;

    public SettingMultiScreenClickListener(SettingMultiScreenActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingMultiScreenActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // A fresh dispatcher is created on each click; the 16 is passed through unchanged.
                AppDialogs.show(activity, new CallbackDispatcher(activity, 16));
                break;
        }
    }
}
