/*
 * Handles a click by closing the shared dialog through AppDialogs.dismissDialog() and then running
 * host.execute(); every mode value takes this same path.
 */
package app.click;

import app.action.ActionHelper;
import app.main.AppDialogs;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Action run on each click; set once in the constructor.
     */
    public final ActionHelper host;
    /**
     * Selects the code path to run in {@link #onClick(View)}.
     */
    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                // The dialog is dismissed before the action runs.
                AppDialogs.dismissDialog();
                host.execute();
                break;

            case 0:
                AppDialogs.dismissDialog();
                host.execute();
                break;
        }
    }

    public ActionClickListener(ActionHelper host, int mode){
        this.mode=mode;
        this.host=host;
    }

}
