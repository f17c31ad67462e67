package app.security;

import android.app.Activity;
import android.util.Base64;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.click.ShareHelper;
import app.toast.ToastHelper;
import lantevik.welmetro.R;

/**
 * Encodes the parental password for storage in the preferences and reads it back
 * ({@link #encode}, {@link #decode}; a reversible encoding, since the lock prompt compares the
 * stored password with what the user types). Built with a {@link ShareHelper} and kind 13 it is
 * also the listener of the "report a problem" request: it reports the panel's answer to the user
 * and closes the report dialog on success.
 */
public class PasswordHasher implements listener.LoadingListener {

    /** 13: report-request listener; any other value: plain encoder. */
    public final int kind;
    /** The context, or the {@link ShareHelper} for kind 13. */
    public final Object owner;

    public PasswordHasher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The stored form of the password: its UTF-8 bytes in Base64, no line breaks. */
    public String encode(String password) {
        if (password == null) {
            return "";
        }
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The password back from its stored form; the input itself when it is not such a form. */
    public String decode(String stored) {
        if (stored == null) {
            return "";
        }
        try {
            return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return stored;
        }
    }

    private Activity reportActivity() {
        if (owner instanceof ShareHelper) {
            return (Activity) ((ShareHelper) owner).activity;
        }
        return owner instanceof Activity ? (Activity) owner : null;
    }

    /** The report request started (kind 13): the dialog shows a spinner. */
    @Override
    public void onLoading() {
        if (kind == 13 && owner instanceof ShareHelper) {
            ((ShareHelper) owner).setSending(true);
        }
    }

    /**
     * The report request ended (kind 13): with the panel's message in the list it was sent, the
     * dialog closes and the message shows; an empty list means it failed and the form stays.
     */
    @Override
    public void onLoaded(ArrayList list) {
        if (kind != 13) {
            return;
        }
        Activity activity = reportActivity();
        if (owner instanceof ShareHelper) {
            ((ShareHelper) owner).setSending(false);
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean sent = list != null && !list.isEmpty();
        if (sent && owner instanceof ShareHelper) {
            ((ShareHelper) owner).dismiss();
        }
        String message = sent && list.get(0) != null ? String.valueOf(list.get(0)) : "";
        String text = !message.isEmpty() ? message
                : activity.getString(sent ? R.string.report_sent : R.string.report_failed);
        ToastHelper.show(activity, text, Toast.LENGTH_SHORT);
    }
}
