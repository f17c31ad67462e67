// Stand-in for androidx.core.os.LocaleListInterface under its shrunk name (AndroidX Core): the locales of a LocaleListCompat.
package M;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Reads a platform locale list.
 */
public final class j {

    private final LocaleList locales;

    public j(LocaleList locales) {
        this.locales = locales;
    }

    public boolean isEmpty() {
        return locales.isEmpty();
    }

    public Locale get(int index) {
        return locales.get(index);
    }
}
