/*
 * Saves a chosen list position as a limit preference: limitType 0 writes it under movie_limit, any
 * other value under live_limit, then the activity's limit labels are refreshed.
 */
package app.settings.ui;

import android.content.SharedPreferences;

import app.click.PositionCallback;

import lantevik.welmetro.activity.setting.SettingGeneralActivity;

public final class LimitChangeListener implements PositionCallback {
    public final int limitType;
    public final SettingGeneralActivity activity;

    public LimitChangeListener(SettingGeneralActivity activity, int type) {
        this.limitType = type;
        this.activity = activity;
    }

    @Override
    public final void selectPosition(int position) {
        switch (limitType) {
            case 0:
                SettingGeneralActivity activity = this.activity;
                // apply updates the in-memory preferences at once and writes to disk later, so
                // updateLimitTexts right after already sees the new value.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefsHolder.editor;
                editor.putInt("movie_limit", position);
                editor.apply();
                activity.updateLimitTexts();
                break;
            // Every type other than 0, not just 1, ends up here.
            default:
                SettingGeneralActivity activity2 = this.activity;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) activity2.prefsHolder.editor;
                editor2.putInt("live_limit", position);
                editor2.apply();
                activity2.updateLimitTexts();
                break;
        }
    }
}
