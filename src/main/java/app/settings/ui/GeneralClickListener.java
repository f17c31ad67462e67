/*
 * A click branches on action to either finishing the activity or opening the shared picker for one
 * of two page-size settings. Both pickers go through one helper, which changes only the title, the
 * preference key and the type handed to LimitChangeListener.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import app.item.CategoryItem;
import app.main.AppDialogs;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;

/**
 * The buttons of the general settings: 0 closes the screen, 1 picks the movies per page and
 * any other value the channels per page (LimitChangeListener stores the pick).
 */
public final class GeneralClickListener implements View.OnClickListener {
    /** The page sizes offered. */
    private static final int[] LIMITS = {10, 20, 30, 40, 50, 100};

    public final SettingGeneralActivity activity;
    public final int action;

    public GeneralClickListener(SettingGeneralActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The preference key and the LimitChangeListener type go together: movie_limit
                // goes with type 0 and live_limit with type 1.
                showLimits(R.string.vod_limit, "movie_limit", 0);
                break;
            default:
                showLimits(R.string.live_limit, "live_limit", 1);
                break;
        }
    }

    private void showLimits(int title, String key, int type) {
        ArrayList<CategoryItem> choices = new ArrayList<>();
        for (int limit : LIMITS) {
            choices.add(new CategoryItem(limit, String.valueOf(limit)));
        }
        // An unset key falls back to 20, one of the offered sizes, so the picker opens with 20
        // marked.
        int current = ((SharedPreferences) activity.prefsHolder.sharedPreferences).getInt(key, 20);
        AppDialogs.showPicker(activity, activity.getString(title), choices, current,
                new LimitChangeListener(activity, type));
    }
}
