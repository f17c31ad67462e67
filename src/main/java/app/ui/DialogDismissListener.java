package app.ui;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

/**
 * Close button of a dialog built in code; the dialog is read from the holder when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog[] holder;
    public final int kind;

    public DialogDismissListener(AlertDialog[] holder, int kind) {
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
