// Stand-in for androidx.core.view.ViewCompat (AndroidX Core): setOnApplyWindowInsetsListener; a is its per-view map.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers.
 */
public final class ViewCompat {

    /** Per-view state kept by the view helpers. */
    public static final WeakHashMap a = new WeakHashMap();

    private ViewCompat() {
    }

    /** Lets listener handle the window insets that reach view. */
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
