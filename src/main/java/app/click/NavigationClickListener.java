/*
 * Closes the current dialog and calls owner.onComplete; the modes differ only in order. Mode 0
 * runs onComplete first, and any other mode dismisses first.
 */
package app.click;

import android.view.View;

import app.main.AppDialogs;

public final class NavigationClickListener implements View.OnClickListener {

    public final int mode;
    public final DismissCallback owner;

    public NavigationClickListener(DismissCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // In this mode, onComplete runs while the dialog is still showing.
                owner.onComplete();
                AppDialogs.dismissDialog();
                return;
            default:
                AppDialogs.dismissDialog();
                owner.onComplete();
                return;
        }
    }
}
