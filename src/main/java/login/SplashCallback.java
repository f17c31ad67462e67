/*
 * Receives the outcome of the splash's automatic login. onLoading shows the activity's progress
 * bar. onXuiLoginResult either stores the account and calls startApp, or hides the bar and opens
 * the sign-in screen. Both branches write "islogged" through the activity's AccountSettings
 * editor, so later screens read this latest outcome.
 */
package login;

import android.content.SharedPreferences;
import android.view.View;

import app.main.AccountSettings;

import lantevik.welmetro.activity.LauncherActivity;

import listener.LoginListener;

/**
 * Result of the splash's automatic login (AppUtils.autoLogin): accepted stores the details and
 * starts the app; refused opens the accounts of this device with newUser as "fresh".
 */
public final class SplashCallback implements LoginListener {
    public final LauncherActivity activity;
    public final boolean newUser;
    public final int kind;

    public SplashCallback(LauncherActivity activity, boolean newUser, int kind) {
        this.activity = activity;
        this.newUser = newUser;
        this.kind = kind;
    }

    @Override
    public final void onLoading() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onXuiLoginResult(String status, String message, String username, String password, int auth,
                                       String userStatus, String createdAt, String expDate, String isTrial,
                                       String activeConnections, String maxConnections, String outputFormats,
                                       boolean process, String serverUrl, int port, String httpsPort,
                                       String serverProtocol, String rtmpPort, String timezone, String timeNow,
                                       int timestampNow, String portalUrl, String portalType) {
        // A result that arrives after the splash has begun finishing is dropped: nothing is stored
        // and no screen opens.
        if (activity.isFinishing()) {
            return;
        }
        AccountSettings settings = activity.settings;
        // Any status other than "1", including null, takes the refused branch.
        if ("1".equals(status)) {
            settings.setLoginDetails(message, username, password, auth, userStatus, createdAt, expDate,
                    isTrial, activeConnections, maxConnections, process, serverUrl, port, httpsPort,
                    serverProtocol, rtmpPort, timezone, timeNow, timestampNow, portalUrl, portalType);
            ((SharedPreferences.Editor) settings.editor).putBoolean("islogged", true).apply();
            // islogged is applied before startApp, so the screens it opens already see the account
            // as logged in.
            activity.startApp();
        } else {
            // The bar is hidden only on refusal; on success it stays visible while the app starts.
            activity.progressBar.setVisibility(View.GONE);
            ((SharedPreferences.Editor) settings.editor).putBoolean("islogged", false).apply();
            // newUser is passed through unchanged to choose how the sign-in screen opens.
            activity.openSignInScreen(newUser);
        }
    }
}
