// Stand-in for androidx.core.view.ViewCompat under its shrunk name (AndroidX Core): u() is setOnApplyWindowInsetsListener.
package Q;

import android.view.View;

/**
 * View helpers.
 */
public final class E_2 {

    private E_2() {
    }

    /** Lets listener handle the window insets that reach view. */
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
