package handlers;

import android.content.Intent;

import app.ui.AppUtils;

import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

/**
 * The splash's step after its delay, by release type: 1 single stream, 2 local videos, 3
 * playlist, 4 server accounts (signed in: startApp, else the accounts of this device); 0 the
 * next screen.
 */
public final class LaunchStep implements Runnable {
    public final LauncherActivity activity;
    public final int step;

    public LaunchStep(LauncherActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        LauncherActivity launcher = activity;
        if (launcher.isFinishing()) {
            return;
        }
        switch (step) {
            case 0:
                AppUtils.openNextScreen(launcher);
                break;
            case 1:
                open(SingleStreamActivity.class);
                break;
            case 2:
                open(LocalStorageActivity.class);
                break;
            case 3:
                open(PlaylistActivity.class);
                break;
            default:
                if (launcher.settings.isLoggedIn()) {
                    launcher.startApp();
                } else {
                    launcher.openSignInScreen(launcher.getIntent().getBooleanExtra("fresh", false));
                }
                break;
        }
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
