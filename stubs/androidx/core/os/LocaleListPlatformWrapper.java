// Stand-in for androidx.core.os.LocaleListPlatformWrapper (AndroidX Core): the locales of a LocaleListCompat, read from a platform LocaleList.
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Reads a platform locale list.
 */
public final class LocaleListPlatformWrapper implements LocaleListInterface {

    private final LocaleList locales;

    public LocaleListPlatformWrapper(LocaleList locales) {
        this.locales = locales;
    }

    @Override
    public boolean isEmpty() {
        return locales.isEmpty();
    }

    @Override
    public Locale get(int index) {
        return locales.get(index);
    }
}
