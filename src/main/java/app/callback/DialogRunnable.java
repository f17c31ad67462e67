/*
 * Runs one of two navigation steps from a DialogActivity, chosen by kind.
 */
package app.callback;

import android.content.Intent;

import lantevik.welmetro.activity.DialogActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

public final class DialogRunnable implements Runnable {

    public final DialogActivity target;
    public final int kind;

    public DialogRunnable(DialogActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void run() {
        DialogActivity dialogActivity = this.target;
        switch (kind) {
            case 0:
                Intent intent = new Intent(dialogActivity, SingleStreamActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // SingleStreamActivity in the task. The dialog activity is then finished so that
                // it is not left behind.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialogActivity.startActivity(intent);
                dialogActivity.finish();
                return;
            default:
                // Any kind other than 0 hands navigation to the static openNextScreen.
                DialogActivity.openNextScreen(dialogActivity);
                return;
        }
    }
}
