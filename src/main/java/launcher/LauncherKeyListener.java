package launcher;

import android.content.DialogInterface;
import android.view.KeyEvent;

import lantevik.welmetro.activity.LauncherActivity;

/**
 * Keys on the splash screen's no-connection dialog: Back closes it and the app, like "exit".
 * hasRetry tells whether the dialog also has the retry button.
 */
public final class LauncherKeyListener implements DialogInterface.OnKeyListener {
    public final LauncherActivity activity;
    public final boolean hasRetry;

    public LauncherKeyListener(LauncherActivity activity, boolean hasRetry) {
        this.activity = activity;
        this.hasRetry = hasRetry;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            activity.finish();
        }
        return true;
    }
}
