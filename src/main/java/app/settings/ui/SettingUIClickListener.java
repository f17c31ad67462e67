/*
 * Maps action codes to theme pages: 0 closes the screen, 1 applies page 0 with the flag FALSE, 2
 * and 3 apply pages 2 and 3 with TRUE, and any other code applies page 1 with TRUE.
 */
package app.settings.ui;

import android.view.View;

import lantevik.welmetro.activity.setting.SettingUIActivity;

public final class SettingUIClickListener implements View.OnClickListener {
    public final int action;
    public final SettingUIActivity activity;

    public SettingUIClickListener(SettingUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingUIActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The current page is checked first, so tapping the theme that is already active
                // makes no applyTheme call.
                if (activity.themeSettings.getThemePage() != 0) activity.applyTheme(Boolean.FALSE, 0);
                break;
            case 2:
                if (activity.themeSettings.getThemePage() != 2) activity.applyTheme(Boolean.TRUE, 2);
                break;
            case 3:
                if (activity.themeSettings.getThemePage() != 3) activity.applyTheme(Boolean.TRUE, 3);
                break;
            // Every code above 3, not only 4, lands here and selects page 1.
            default:
                if (activity.themeSettings.getThemePage() != 1) activity.applyTheme(Boolean.TRUE, 1);
                break;
        }
    }
}
