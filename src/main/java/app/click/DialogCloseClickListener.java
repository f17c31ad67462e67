package app.click;

import android.view.View;

import app.main.AppDialogs;
import app.state.AppState;
import app.ui.AppUtils;
import lantevik.welmetro.activity.DialogActivity;

public final class DialogCloseClickListener implements View.OnClickListener {

    public final int mode;
    public final DialogActivity activity;

    public DialogCloseClickListener(DialogActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogActivity self = activity;
        switch (mode) {
            // Mode 0 opens AppState.dialogLink and keeps the activity open. Every other mode,
            // unknown ones included, finishes the activity. The dialog is always closed first.
            case 0:
                AppDialogs.dismissDialog();
                String value = AppState.dialogLink;
                AppUtils.openLink(self, value);
                return;
            case 1:
                AppDialogs.dismissDialog();
                self.finish();
                return;
            case 2:
                AppDialogs.dismissDialog();
                self.finish();
                return;
            case 3:
                AppDialogs.dismissDialog();
                self.finish();
                return;
            case 4:
                AppDialogs.dismissDialog();
                self.finish();
                return;
            case 5:
                AppDialogs.dismissDialog();
                self.finish();
                return;
            default:
                AppDialogs.dismissDialog();
                self.finish();
                return;
        }
    }
}
