package app.settings.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final AlertDialog focusedPage;

    public DialogFocusListener(AlertDialog focusedPage) {
        this.focusedPage = focusedPage;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The content view can be null. setFocusable must come first because requestFocus fails on
        // a view that is not focusable.
        View focusedPageView = this.focusedPage.controller.contentView;
        if (focusedPageView != null) {
            focusedPageView.setFocusable(true);
            focusedPageView.requestFocus();
        }
    }
}
