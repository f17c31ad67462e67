// Stand-in for androidx.nemosofts.theme.ThemeEngine (nemosofts theme library): the app's chosen theme page, kept in preferences.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores which theme page the user chose (0 by default).
 */
public class ThemeEngine {

    private final SharedPreferences preferences;

    public ThemeEngine(Context context) {
        this.preferences = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return preferences.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        preferences.edit().putInt("theme_page", page).apply();
    }
}
