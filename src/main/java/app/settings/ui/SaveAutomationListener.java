/*
 * A click reads the three checkboxes, writes them through the activity's shared editor, and then
 * queues the follow-up action on a Handler for the current thread.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.callback.DeferredAction;

import lantevik.welmetro.activity.setting.SettingAutomationActivity;

/**
 * The save button of the automation settings (kind 1): stores the three auto-update switches and,
 * half a second later, shows the saved state (DeferredAction 19).
 */
public final class SaveAutomationListener implements View.OnClickListener {
    public final SettingAutomationActivity activity;
    public final CheckBox liveBox;
    public final CheckBox moviesBox;
    public final CheckBox seriesBox;
    public final int kind;

    public SaveAutomationListener(SettingAutomationActivity activity, CheckBox liveBox, CheckBox moviesBox,
                                  CheckBox seriesBox, int kind) {
        this.activity = activity;
        this.liveBox = liveBox;
        this.moviesBox = moviesBox;
        this.seriesBox = seriesBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefsHolder.editor;
        editor.putBoolean("auto_update_live", liveBox.isChecked());
        editor.putBoolean("auto_update_movies", moviesBox.isChecked());
        editor.putBoolean("auto_update_series", seriesBox.isChecked());
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Reads through the same SharedPreferences after this call see the new values even before
        // the disk write ends.
        editor.apply();
        // A Handler built with no Looper binds to the calling thread's looper; click handlers run
        // on the UI thread, so the action also runs there.
        new Handler().postDelayed(new DeferredAction(activity, 19), 500);
    }
}
