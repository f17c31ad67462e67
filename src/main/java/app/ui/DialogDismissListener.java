package app.ui;

import android.view.View;

/**
 * Close button of a dialog built in code; the dialog is read from the holder when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final i.f_2[] holder;
    public final int kind;

    public DialogDismissListener(i.f_2[] holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (holder[0] != null) {
            holder[0].dismiss();
        }
    }
}
