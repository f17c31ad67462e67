package handlers;

import app.ui.AppUtils;

import lantevik.welmetro.activity.LauncherActivity;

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
        if (activity.isFinishing()) {
            return;
        }
        switch (step) {
            case 0:
                AppUtils.openNextScreen(activity);
                break;
            case 1:
            case 2:
            case 3:
                // The login type's home: single stream, local videos, playlist.
                AppUtils.openHome(activity);
                break;
            default:
                if (activity.settings.isLoggedIn()) {
                    activity.startApp();
                } else {
                    activity.openSignInScreen(activity.getIntent().getBooleanExtra("fresh", false));
                }
                break;
        }
    }
}
