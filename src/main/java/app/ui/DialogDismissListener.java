package app.ui;

import android.view.View;

/**
 * The close button of a dialog built in code (the expiry notice, kind 0; the settings' contact
 * sheet, kind 1). The dialog is created after its buttons, so the button reads it from the
 * one-slot holder when clicked; an empty slot does nothing.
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
