/*
 * A click branches on action: 0 ends the activity, and every other value builds the eight interval
 * choices and opens the shared picker dialog with the stored interval marked. The result goes to a
 * MultiCallback bound to this activity.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import app.callback.MultiCallback;
import app.item.CategoryItem;
import app.main.AppDialogs;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;

/**
 * The buttons of the automation settings: 0 closes the screen, any other value picks the hours
 * between catalogue updates (MultiCallback stores the pick as add_data).
 */
public final class AutomationClickListener implements View.OnClickListener {
    /** The intervals offered, in hours. */
    private static final int[] HOURS = {1, 2, 3, 5, 6, 8, 12, 24};

    public final SettingAutomationActivity activity;
    public final int action;

    public AutomationClickListener(SettingAutomationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                ArrayList<CategoryItem> choices = new ArrayList<>();
                // Each choice carries the hour count and a label, so 12 becomes the entry "12
                // Hours".
                for (int hours : HOURS) {
                    choices.add(new CategoryItem(hours, hours + " Hours"));
                }
                // With add_data never stored, the default 5 is used; 5 is one of the offered
                // intervals, so the list still opens with an entry marked.
                int current = ((SharedPreferences) activity.prefsHolder.sharedPreferences).getInt("add_data", 5);
                AppDialogs.showPicker(activity, activity.getString(R.string.update_hours), choices, current,
                        new MultiCallback(activity, 0));
                break;
        }
    }
}
