// Stand-in for com.google.android.material.textfield.ClearTextEndIconDelegate, renamed (Material Components): the clear-text end icon of a text field.
package dropdown;

import android.view.View;

/**
 * The clear-text icon of a text field, shown or hidden.
 */
public class EndIconHelper {

    public final View icon;

    public EndIconHelper(View icon) {
        this.icon = icon;
    }

    /** Shows (true) or hides the icon. */
    public void animateIcon(boolean show) {
        icon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
