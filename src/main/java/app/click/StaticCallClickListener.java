/*
 * A click listener with no owner that closes the current dialog through AppDialogs. Modes 0 to 18
 * and any other value all do only that, except mode 4, which also clears AppState.linkMessage and
 * linkUrl.
 */
package app.click;

import android.view.View;

import app.main.AppDialogs;
import app.state.AppState;

public final class StaticCallClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch; values outside 1 to 18 share the mode-0 path.
     */
    public final int mode;

    public StaticCallClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                AppDialogs.dismissDialog();
                return;
            case 1:
                AppDialogs.dismissDialog();
                return;
            case 2:
                AppDialogs.dismissDialog();
                return;
            case 3:
                AppDialogs.dismissDialog();
                return;
            case 4:
                AppDialogs.dismissDialog();
                // Both fields are reset to empty strings rather than null, after the dialog has
                // been closed.
                AppState.linkMessage = "";
                AppState.linkUrl = "";
                return;
            case 5:
                AppDialogs.dismissDialog();
                return;
            case 6:
                AppDialogs.dismissDialog();
                return;
            case 7:
                AppDialogs.dismissDialog();
                return;
            case 8:
                AppDialogs.dismissDialog();
                return;
            case 9:
                AppDialogs.dismissDialog();
                return;
            case 10:
                AppDialogs.dismissDialog();
                return;
            case 11:
                AppDialogs.dismissDialog();
                return;
            case 12:
                AppDialogs.dismissDialog();
                return;
            case 13:
                AppDialogs.dismissDialog();
                return;
            case 14:
                AppDialogs.dismissDialog();
                return;
            case 15:
                AppDialogs.dismissDialog();
                return;
            case 16:
                AppDialogs.dismissDialog();
                return;
            case 17:
                AppDialogs.dismissDialog();
                return;
            case 18:
                AppDialogs.dismissDialog();
                return;
        }
    }
}
