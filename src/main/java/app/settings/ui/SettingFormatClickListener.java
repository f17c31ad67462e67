/*
 * One listener class serves several views, told apart by the action code: 0 closes the screen, 1
 * and 2 set liveFormat to 0 and 1, and any other code sets it to 2.
 */
package app.settings.ui;

import android.view.View;

import lantevik.welmetro.activity.setting.SettingFormatActivity;

public final class SettingFormatClickListener implements View.OnClickListener {
    public final int action;
    public final SettingFormatActivity activity;

    public SettingFormatClickListener(SettingFormatActivity activity, int note) {
        this.action = note;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingFormatActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Only the field changes; this listener neither saves the choice nor redraws
                // anything.
                activity.liveFormat = 0;
                break;
            case 2:
                activity.liveFormat = 1;
                break;
            default:
                activity.liveFormat = 2;
                break;
        }
    }
}
