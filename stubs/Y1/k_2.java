// Stand-in for an AndroidX window-insets listener lambda under its shrunk name (AndroidX Core/Activity, edge-to-edge): kind 26 pads the view by the system bars.
package Y1;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * A window-insets listener; the kind picks what it does with the insets. Kind 26 keeps the
 * content clear of the system bars by padding it by their size.
 */
public final class k_2 implements View.OnApplyWindowInsetsListener {

    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (kind) {
            case 26: {
                Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsets.CONSUMED;
            }
            default:
                return insets;
        }
    }
}
