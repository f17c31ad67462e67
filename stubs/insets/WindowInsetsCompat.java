// Stand-in for androidx.core.view.WindowInsetsCompat, renamed (AndroidX Core): the window insets of a view.
package insets;

import android.view.WindowInsets;

/**
 * Window insets, over the platform's.
 */
public class WindowInsetsCompat {

    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    WindowInsets toWindowInsets() {
        return impl.insets;
    }

    public int getSystemWindowInsetLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    /** The same insets with the system window insets replaced. */
    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    /** The platform insets underneath. */
    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
