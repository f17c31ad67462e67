// Stand-in for androidx.appcompat.app.AlertDialog.Builder under its shrunk name (AndroidX AppCompat): builds an alert dialog.
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Collects a dialog's title, message, list, view and buttons in {@link #a}; create() makes a
 * framework alert dialog of them.
 */
public class e_2 {

    public final b_2 a;
    private final int themeResId;

    public e_2(Context context, int themeResId) {
        this.a = new b_2(context);
        this.themeResId = themeResId;
    }

    public e_2 setTitle(CharSequence title) {
        a.d = title;
        return this;
    }

    public e_2 setView(View view) {
        a.view = view;
        return this;
    }

    public e_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        a.positiveText = a.a.getText(textId);
        a.positiveListener = listener;
        return this;
    }

    public e_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        a.negativeText = a.a.getText(textId);
        a.negativeListener = listener;
        return this;
    }

    public f_2 create() {
        return new f_2(a.a, themeResId, a);
    }
}
