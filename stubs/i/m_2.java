// Stand-in for androidx.appcompat.app.AppCompatDelegate under its shrunk name (AndroidX AppCompat): b() is getApplicationLocales().
package i;

import android.os.LocaleList;

import M.h_2;
import M.j;

/**
 * The app's own locale choice (empty: the app follows the system language).
 */
public final class m_2 {

    private static final h_2 applicationLocales = new h_2(new j(LocaleList.getEmptyLocaleList()));

    private m_2() {
    }

    /** The locales chosen for this app; an empty list when none is chosen. */
    public static h_2 b() {
        return applicationLocales;
    }
}
