package app.click;

import android.app.Activity;
import android.app.Dialog;

/**
 * Closes a dialog on the screen's thread (kind 1: MultiActionClickListener's dialog dismiss),
 * unless the screen is already going away with it.
 */
public final class DialogDismisser implements Runnable {
    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public DialogDismisser(Dialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
