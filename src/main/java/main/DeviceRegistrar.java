/*
 * Completes a login started from the list of device accounts. onLoading shows the screen's loading
 * dialog. onXuiLoginResult closes the dialog, then on status "1" saves the account details, login
 * type, live format, display name and start-up flags into the screen's AccountSettings and opens
 * home through AppUtils.openHome. item supplies the portal URL and the display name when the reply
 * or the item leaves them empty.
 */
package main;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.main.AccountSettings;
import app.toast.ToastHelper;
import app.ui.AppUtils;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.SignInDeviceActivity;

import listener.LoginListener;

import model.DeviceItem;

/**
 * Login with an account of this device (SignInDeviceActivity): accepted is stored like the
 * sign-in form's and the home screen opens; refused shows the login error. silent drops the toast.
 */
public final class DeviceRegistrar implements LoginListener {
    public final SignInDeviceActivity activity;
    public final DeviceItem item;
    public final int kind;
    public final boolean silent;

    public DeviceRegistrar(SignInDeviceActivity activity, DeviceItem item, int kind, boolean silent) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
        this.silent = silent;
    }

    @Override
    public final void onLoading() {
        activity.loadingDialog.show();
    }

    @Override
    public final void onXuiLoginResult(String status, String message, String username, String password, int auth,
                                       String userStatus, String createdAt, String expDate, String isTrial,
                                       String activeConnections, String maxConnections, String outputFormats,
                                       boolean process, String serverUrl, int port, String httpsPort,
                                       String serverProtocol, String rtmpPort, String timezone, String timeNow,
                                       int timestampNow, String portalUrl, String portalType) {
        SignInDeviceActivity screen = activity;
        // The dialog is closed before the finishing check, so it never stays on screen when the
        // result is dropped.
        screen.loadingDialog.dismiss();
        if (screen.isFinishing()) {
            return;
        }
        // Any status other than "1", including null, shows err_login and stores nothing.
        if (!"1".equals(status)) {
            ToastHelper.show(screen, screen.getString(R.string.err_login), Toast.LENGTH_SHORT);
            return;
        }
        AccountSettings settings = screen.preferences;
        // When the reply has no portal URL, the device item's url is stored instead.
        settings.setLoginDetails(message, username, password, auth, userStatus, createdAt, expDate, isTrial,
                activeConnections, maxConnections, process, serverUrl, port, httpsPort, serverProtocol, rtmpPort,
                timezone, timeNow, timestampNow,
                portalUrl == null || portalUrl.isEmpty() ? item.url : portalUrl, portalType);
        // A portalType of "xui" gives "one_ui". Anything else, including null, gives "stream".
        // DataSyncTask syncs both types.
        settings.setLoginType("xui".equals(portalType) ? "one_ui" : "stream");
        // Live format: 0 when no output formats were reported, 2 when the list contains "m3u8"
        // (for example "ts,m3u8"), and 1 otherwise (for example "ts").
        if (outputFormats == null || outputFormats.isEmpty()) {
            settings.setLiveFormat(0);
        } else {
            settings.setLiveFormat(outputFormats.contains("m3u8") ? 2 : 1);
        }
        // The display name falls back to the item's username when its name is null or empty.
        settings.setUserName(item.name == null || item.name.isEmpty() ? item.username : item.name);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        // All three flags go into one editor and are applied together, so a later read never sees
        // islogged without autologin.
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        // silent suppresses only the toast; home opens either way.
        if (!silent) {
            Toast.makeText(screen, "Login successfully.", Toast.LENGTH_SHORT).show();
        }
        AppUtils.openHome(screen);
    }
}
