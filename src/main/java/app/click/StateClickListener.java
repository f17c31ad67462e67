/*
 * When clicked, in every mode, closes the current dialog through AppDialogs and then notifies the
 * SelectionCallback owner through onSelected.
 */
package app.click;

import android.view.View;

import app.main.AppDialogs;

public final class StateClickListener implements View.OnClickListener {

    public final int mode;
    public final SelectionCallback owner;

    public StateClickListener(SelectionCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                AppDialogs.dismissDialog();
                owner.onSelected();
                return;
        }
    }
}
