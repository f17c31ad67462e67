// Stand-in for androidx.core.os.BundleCompat (API 33+ part), renamed (AndroidX Core): a typed getParcelable.
package compat;

import android.os.Bundle;

/** Typed bundle reads. */
public final class BundleCompatApi {
    private BundleCompatApi() {
    }

    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
