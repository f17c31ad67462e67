// Stand-in for androidx.core.view.OnApplyWindowInsetsListener, renamed (AndroidX Core): handles the window insets that reach a view.
package insets;

import android.view.View;

/**
 * Handles the window insets that reach a view and says what is left of them.
 */
public interface InsetsListener {

    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
