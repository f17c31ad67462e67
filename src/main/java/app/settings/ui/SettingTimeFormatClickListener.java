/*
 * Handles clicks on the time format screen by action code: 0 closes it, 1 clears is24Hour, and any
 * other code sets it.
 */
package app.settings.ui;

import android.view.View;

import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;

public final class SettingTimeFormatClickListener implements View.OnClickListener {
    public final int action;
    public final SettingTimeFormatActivity activity;

    public SettingTimeFormatClickListener(SettingTimeFormatActivity activity, int note) {
        this.action = note;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingTimeFormatActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Only the activity field changes; this listener does not save the choice.
                activity.is24Hour = false;
                break;
            default:
                activity.is24Hour = true;
                break;
        }
    }
}
