/*
 * When clicked, in every mode, closes the current dialog through AppDialogs and then calls
 * onComplete on the CompletionCallback owner.
 */
package app.click;

import android.view.View;

import app.main.AppDialogs;

public final class RetryClickListener implements View.OnClickListener {

    public final int mode;
    public final CompletionCallback owner;

    public RetryClickListener(CompletionCallback owner, String unused, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                // The dialog is closed before the callback runs.
                AppDialogs.dismissDialog();
                owner.onComplete();
                return;
        }
    }
}
