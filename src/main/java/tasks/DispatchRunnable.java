package tasks;

import android.content.DialogInterface;

import app.settings.ui.ChoiceCallback;

/**
 * Delivers a single-choice dialog's pick once the check mark has been seen (kind 5, posted by
 * SingleChoiceClickListener): the dialog closes and the callback gets the index.
 */
public final class DispatchRunnable implements Runnable {
    public final Object dialog;
    public final ChoiceCallback callback;
    public final int which;
    public final int kind;

    public DispatchRunnable(Object dialog, ChoiceCallback callback, int which, int kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            default:
                // The dialog goes first, so a callback that recreates the screen finds no dialog
                // attached to it.
                if (dialog != null) {
                    ((DialogInterface) dialog).dismiss();
                }
                if (callback != null) {
                    callback.setBufferMode(which);
                }
                break;
        }
    }
}
