// Stand-in for androidx.core.os.LocaleListCompat (AndroidX Core): a locale list, kept in mImpl.
package androidx.core.os;

/**
 * A list of locales.
 */
public final class LocaleListCompat {

    public final LocaleListInterface mImpl;

    public LocaleListCompat(LocaleListInterface locales) {
        this.mImpl = locales;
    }
}
