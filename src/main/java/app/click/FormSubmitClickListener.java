/*
 * Handles the submit button for two forms, chosen by the constructor that built the listener. The
 * adult-password prompt (mode 0) compares the typed text with the stored adult password. On a
 * match it runs the prompt's OnConfirmedListener and closes the prompt's dialog. The report form
 * (mode 1) sends the typed text as a "post_report" API request through AsyncRequestTask when the
 * network is up. Both forms reject blank input by setting an error on the field and focusing it.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.loader.CachedResponse;
import app.iptv.AsyncRequestTask;
import app.main.AccountSettings;
import app.api.ApiRequest;
import app.security.PasswordHasher;
import app.ui.AppUtils;
import lantevik.welmetro.R;

public final class FormSubmitClickListener implements View.OnClickListener {

    /**
     * Set by the constructor: 0 for the password prompt, 1 for the report form. The switch sends
     * every value other than 0 to the report branch.
     */
    public final int mode;
    public final Object target;
    public final EditText input;
    /**
     * Holds a Context in mode 0, used to look up error strings, and a String in mode 1, passed as
     * the second argument to createRequest.
     */
    public final Object extra;

    /**
     * Sets mode to 0, so a listener built here always takes the password-prompt branch.
     */
    public FormSubmitClickListener(CachedResponse target, EditText input, Context extra, int mode) {
        this.mode = 0;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    public FormSubmitClickListener(ShareHelper target, EditText input, String extra) {
        this.mode = 1;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                CachedResponse prompt = (CachedResponse) target;
                // Trimming makes whitespace-only input count as empty; for example, "   " is
                // flagged as a required field.
                if (input.getText().toString().trim().isEmpty()) {
                    input.setError(((Context) extra).getString(R.string.required_field));
                    input.requestFocus();
                } else if (((AccountSettings) prompt.prefs).getAdultPassword().equals(input.getText().toString())) {
                    ((OnConfirmedListener) prompt.callback).onConfirmed();
                    Dialog dialog = (Dialog) prompt.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    input.setError(((Context) extra).getString(R.string.error_wrong_password));
                    input.requestFocus();
                }
                return;

            default:
                ShareHelper share = (ShareHelper) target;
                if (input.getText().toString().trim().isEmpty()) {
                    input.setError(share.activity.getString(R.string.report_empty));
                    input.requestFocus();
                } else {
                    String text = input.getText().toString();
                    Activity activity = share.activity;
                    // Without a connection, only a toast is shown and nothing is sent; the typed
                    // text stays in the field.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The PasswordHasher built from share and 13 is handed to AsyncRequestTask
                        // as its callback.
                        PasswordHasher callback = new PasswordHasher(share, 13);
                        AccountSettings settings = share.settings;
                        String username = settings.getUsername();
                        String password = settings.getPassword();
                        // Arguments in order: the action name, the extra string, the report text,
                        // then the account's username and password.
                        ApiRequest request = share.api.createRequest(
                                "post_report", (String) extra, text, username, password);
                        // execute receives an empty String array, because the request was already
                        // supplied to the constructor.
                        new AsyncRequestTask(callback, request).execute(new String[0]);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected),
                                Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }
}
