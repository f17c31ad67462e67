/*
 * When clicked, in every mode, closes the dialog held by the CachedResponse owner if it is
 * currently showing.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import app.loader.CachedResponse;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int mode;
    public final CachedResponse owner;

    public DialogDismissClickListener(CachedResponse owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                Dialog dialog = (Dialog) owner.dialog;
                // The null and isShowing checks make a click harmless when no dialog was created
                // or it has already been closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
