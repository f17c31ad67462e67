// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate, renamed (Material Components): the drop-down end icon of a text field.
package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * The drop-down arrow of a text field: its checked state follows the popup.
 */
public class DropdownHelper {

    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    boolean iconChecked;

    public DropdownHelper(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    /** Shows the arrow as open (checked) or closed. */
    public void setIconChecked(boolean checked) {
        iconChecked = checked;
    }
}
