package launcher;

import android.content.DialogInterface;

import lantevik.welmetro.activity.LauncherActivity;

/**
 * Buttons of the splash screen's no-connection dialog: kind 0 "retry" starts the splash over,
 * kind 1 "exit" closes it and the app.
 */
public final class LauncherClickListener implements DialogInterface.OnClickListener {
    public final LauncherActivity activity;
    public final int kind;

    public LauncherClickListener(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            activity.recreate();
        } else {
            activity.finish();
        }
    }
}
