// Stand-in for androidx.core.view.ViewCompat's insets members, renamed (AndroidX Core): let a view, or a view and its children, handle window insets.
package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets helpers.
 */
public final class InsetsCompat {

    private InsetsCompat() {
    }

    /** The view's own handling of the insets. */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        WindowInsets result = view.onApplyWindowInsets(platform);
        return result == platform ? insets : new WindowInsetsCompat(result);
    }

    /** Hands the insets to view and its children. */
    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        WindowInsets result = view.dispatchApplyWindowInsets(platform);
        return result == platform ? insets : new WindowInsetsCompat(result);
    }
}
