/*
 * When the dialog appears, makes its content view focusable and gives it focus; with no content
 * view nothing happens.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogFocusListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View contentView = this.dialog.controller.contentView;
        if (contentView != null) {
            contentView.setFocusable(true);
            contentView.requestFocus();
        }
    }
}
