// Stand-in for androidx.appcompat.app.AlertController.AlertParams under its shrunk name (AndroidX AppCompat): what an alert dialog builder was given.
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * The parts of an alert dialog, filled by the builder (or directly by the caller) and read when
 * the dialog is created.
 */
public final class b_2 {
    /** The builder's context. */
    public final Context a;
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** List items. */
    public ListAdapter m;
    /** Click listener of the list items. */
    public DialogInterface.OnClickListener n;
    /** Whether the list is single choice. */
    public boolean p;
    /** The checked item of a single-choice list. */
    public int q = -1;

    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener keyListener;
    /** The custom content view. */
    View view;

    b_2(Context context) {
        this.a = context;
    }
}
