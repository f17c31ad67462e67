/*
 * When clicked, closes the current dialog through AppDialogs and then asks the DialogActivity held
 * as the callback's target to handle the dialog action. Mode 1 and every other mode follow the
 * same two steps.
 */
package app.click;

import android.view.View;

import app.callback.MultiCallback;
import app.main.AppDialogs;
import lantevik.welmetro.activity.DialogActivity;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int mode;
    public final MultiCallback owner;

    public DialogActionClickListener(MultiCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MultiCallback callback = owner;
        switch (mode) {
            case 0:
            default:
                // The dialog is dismissed before handleDialogAction runs, so the action never runs
                // while the dialog is still showing.
                AppDialogs.dismissDialog();
                ((DialogActivity) callback.target).handleDialogAction();
                return;
            case 1:
                AppDialogs.dismissDialog();
                ((DialogActivity) callback.target).handleDialogAction();
                return;
        }
    }
}
