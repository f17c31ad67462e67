/*
 * Handles button clicks for dialogs shown from a DialogActivity. Each mode first closes the dialog
 * through AppDialogs. Mode 0 then opens the link stored in AppState.dialogLink, while modes 1 to 5
 * and any other value finish the activity.
 */
package app.click;

import android.view.View;

import app.main.AppDialogs;
import app.state.AppState;
import app.ui.AppUtils;
import lantevik.welmetro.activity.DialogActivity;

public final class DialogCloseClickListener implements View.OnClickListener {

    public final int mode;
    public final DialogActivity activity;

    public DialogCloseClickListener(DialogActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AppDialogs.dismissDialog();
                // The link is read from shared static state at click time, so it must already be
                // set when this button is pressed; the activity serves as the context for opening
                // it.
                AppUtils.openLink(activity, AppState.dialogLink);
                return;
            case 1:
                AppDialogs.dismissDialog();
                // Finishing closes the DialogActivity itself, and the dialog has already been
                // dismissed before that happens.
                activity.finish();
                return;
            case 2:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
            case 3:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
            case 4:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
            case 5:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
            default:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
        }
    }
}
