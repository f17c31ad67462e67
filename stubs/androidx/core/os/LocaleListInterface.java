// Stand-in for androidx.core.os.LocaleListInterface (AndroidX Core): what a LocaleListCompat reads its locales through.
package androidx.core.os;

import java.util.Locale;

/**
 * A list of locales.
 */
public interface LocaleListInterface {

    boolean isEmpty();

    Locale get(int index);
}
