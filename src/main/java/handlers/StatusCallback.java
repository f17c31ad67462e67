package handlers;

import android.view.View;

import app.ui.ActionResult;
import app.ui.AppUtils;
import app.ui.ResultCallback;

import lantevik.welmetro.activity.LauncherActivity;

import util.DnsCheckListener;

/**
 * The splash's callback (BackgroundTask 6 names it launcher.LoginCallback). device_status answer:
 * active goes on, another status opens the activation screen, no answer lets the stored link
 * decide. Saved-server check: up goes on, down runs the failover (onDnsChecked).
 */
public final class StatusCallback implements ResultCallback, DnsCheckListener {
    public final LauncherActivity activity;

    public StatusCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ActionResult result) {
        LauncherActivity launcher = activity;
        if (launcher.isFinishing()) {
            return;
        }
        launcher.progressBar.setVisibility(View.GONE);
        if (result.success && "active".equals(result.status)) {
            launcher.routeToNextScreen();
        } else if (!result.success && result.status.isEmpty()) {
            if (AppUtils.isDeviceLinked(launcher)) {
                launcher.routeToNextScreen();
            } else {
                launcher.openActivationScreen("unlinked", result.message);
            }
        } else {
            launcher.openActivationScreen(result.status.isEmpty() ? "unlinked" : result.status, result.message);
        }
    }

    /** The saved server accepted the login (events.SimpleTask): startApp opens the next screen. */
    public final void onServerUp() {
        if (!activity.isFinishing()) {
            activity.startApp();
        }
    }

    /** Failover result (events.PairTask): a new address goes on, else the user picks an account. */
    @Override
    public final void onDnsChecked(boolean changed) {
        if (activity.isFinishing()) {
            return;
        }
        if (changed) {
            activity.startApp();
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.openSignInScreen(false);
        }
    }
}
