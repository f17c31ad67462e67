// Stand-in for androidx.core.os.LocaleListCompat under its shrunk name (AndroidX Core): a locale list, kept in a.
package M;

/**
 * A list of locales.
 */
public final class h_2 {

    public final j a;

    public h_2(j locales) {
        this.a = locales;
    }
}
