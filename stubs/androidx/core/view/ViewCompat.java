// Stand-in for androidx.core.view.ViewCompat (AndroidX Core): setOnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewCompat {

    private ViewCompat() {
    }

    /** Lets listener handle the window insets that reach view. */
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
