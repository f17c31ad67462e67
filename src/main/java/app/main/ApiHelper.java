package app.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.api.ApiRequest;
import app.click.DelegateClickListener;
import app.click.SettingsSaveClickListener;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * Builds the requests the app sends (the Xtream API queries to the provider and the form
 * bodies to the panel) and relays a list selection to its listener. Built with kind 2 on a
 * screen it shows the parental-password dialog at once ({@link #settings}, {@link #dismiss()}).
 */
public class ApiHelper {

    public final Context context;
    /** 2: parental-password dialog; 5: request builder and selection relay. */
    public final int kind;
    /** Told of a selection by {@link #select(int)}. */
    public final adapters.EpgClickListener listener;
    /** The account settings ({@link AccountSettings}) of this screen. */
    public final Object settings;
    /** The parental-password dialog while it is shown (kind 2). */
    public AlertDialog dialog;

    public ApiHelper(Context context, int kind) {
        this(context, kind, null);
    }

    public ApiHelper(Context context, int kind, adapters.EpgClickListener listener) {
        this.context = context;
        this.kind = kind;
        this.listener = listener;
        this.settings = new AccountSettings(context, 2);
        if (kind == 2) {
            showPasswordDialog();
        }
    }

    /** Passes the selected position on to the listener. */
    public void select(int position) {
        if (listener != null) {
            listener.onEpgClick(position);
        }
    }

    /** The query of an Xtream API action: username, password and action, form-encoded. */
    public String buildUrl(String action, String username, String password) {
        return "username=" + encode(username) + "&password=" + encode(password) + "&action=" + encode(action);
    }

    /**
     * The provider's login request (player_api.php with no action); sent to the address being
     * signed in to.
     */
    public static ApiRequest getLoginRequest(String username, String password) {
        return new ApiRequest(null, "username=" + encode(username) + "&password=" + encode(password));
    }

    /**
     * An EPG request to the signed-in provider: the action (get_short_epg,
     * get_simple_data_table) with key=id, e.g. stream_id=12.
     */
    public static ApiRequest getEPG(String action, String key, String id, String username, String password) {
        String body = "username=" + encode(username) + "&password=" + encode(password)
                + "&action=" + encode(action) + "&" + encode(key) + "=" + encode(id);
        return new ApiRequest(null, body);
    }

    /**
     * A panel form body: action, user name, password, data and the device id.
     */
    public String buildRequest(String action, String username, String password, String data, String deviceId) {
        return "action=" + encode(action)
                + "&username=" + encode(username)
                + "&password=" + encode(password)
                + "&data=" + encode(data)
                + "&device_id=" + encode(deviceId)
                + "&app_name=" + encode(AppUtils.getAppName(context))
                + "&version=" + encode(AppUtils.VERSION_NAME);
    }

    /**
     * A report to the panel that the saved server changed (after the DNS check moved the
     * account to another address): the account, the new address and the two flags.
     */
    public String buildReport(boolean playbackError, boolean byUser) {
        AccountSettings account = (AccountSettings) settings;
        String message = "Server changed to " + account.getServerUrl()
                + (playbackError ? " after a playback error" : "")
                + (byUser ? " by the user" : "");
        return createRequest("post_report", "dns_changed", message, account.getUsername(), account.getPassword()).body;
    }

    /**
     * A panel request: action with its title and text on behalf of the user (e.g. post_report
     * with the problem's title and description).
     */
    public ApiRequest createRequest(String action, String title, String text, String username, String password) {
        String body = buildRequest(action, username, password, text, AppUtils.getDeviceId(context))
                + "&title=" + encode(title)
                + "&message=" + encode(text);
        return new ApiRequest(AppUtils.PANEL_URL, body);
    }

    /**
     * The request for the accounts linked to this device (get_device_user).
     *
     * @param fresh  the list is asked for again (the screen was opened anew)
     * @param notify the panel may tell the user's other devices
     */
    public ApiRequest getDeviceRequest(boolean fresh, boolean notify) {
        String body = buildRequest("get_device_user", "", "", "", AppUtils.getDeviceId(context))
                + "&fresh=" + (fresh ? "1" : "0")
                + "&notify=" + (notify ? "1" : "0");
        return new ApiRequest(AppUtils.PANEL_URL, body);
    }

    private void showPasswordDialog() {
        Context ctx = context;
        LinearLayout form = new LinearLayout(ctx);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = AppUtils.dpToPx(ctx, 20);
        form.setPadding(pad, pad / 2, pad, 0);

        EditText current = passwordField(ctx, R.string.current_password_hint);
        EditText password = passwordField(ctx, R.string.new_password_hint);
        EditText confirm = passwordField(ctx, R.string.confirm_password_hint);
        // The current password is asked for only once the user has set one.
        String stored = ((SharedPreferences) ((AccountSettings) settings).sharedPreferences).getString("adult_password", "");
        current.setVisibility(stored == null || stored.isEmpty() ? View.GONE : View.VISIBLE);
        form.addView(current);
        form.addView(password);
        form.addView(confirm);

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        View cancel = AppUtils.createButton(ctx, ctx.getString(R.string.cancel), false, new DelegateClickListener(this, 0));
        View save = AppUtils.createButton(ctx, ctx.getString(R.string.save), true,
                new SettingsSaveClickListener(this, current, ctx, password, confirm));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        form.addView(buttons);

        dialog = new AlertDialog.Builder(ctx)
                .setTitle(R.string.str_security)
                .setView(form)
                .create();
        dialog.show();
        if (current.getVisibility() == View.VISIBLE) {
            current.requestFocus();
        } else {
            password.requestFocus();
        }
    }

    private static EditText passwordField(Context ctx, int hint) {
        EditText field = new EditText(ctx);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    /** Closes the parental-password dialog. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value == null ? "" : value;
        }
    }
}
