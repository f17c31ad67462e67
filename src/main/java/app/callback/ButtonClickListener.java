/*
 * Acts on a tap according to the kind the listener was built with. Kind 1 hands straight to the
 * activity's submitCode. Kind 0 builds a chat or portal address and opens it. Any other kind asks
 * the panel for device_status again, and passes the answer to a LinkResultCallback of kind 2, so a
 * refusal shows the panel's message as it is.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ActivationActivity;

/**
 * Activation screen buttons: 1 sends the code, 2 asks for the status again, 0 (help, while
 * pending) opens the support WhatsApp chat, or the portal when there is no number.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ActivationActivity activity;
    public final int kind;

    public ButtonClickListener(ActivationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivationActivity screen = activity;
        switch (kind) {
            case 0: {
                // Every non-digit run is removed, so "+12 345-678 9012" becomes "123456789012" (12
                // digits).
                String digits = AppUtils.getConfigValue(screen, "support_whatsapp").replaceAll("\\D+", "");
                // Fewer than 10 digits, or a missing number, means the portal address is opened.
                String url = digits.length() >= 10
                        ? "https://wa.me/" + digits
                        : AppUtils.getConfigValue(screen, "portal_url");
                // No viewer, or no address: the tap does nothing.
                try {
                    screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                break;
            }
            case 1:
                screen.submitCode();
                break;
            default: {
                // A request already in flight makes the tap do nothing, so only one check runs at
                // a time.
                if (screen.loading) {
                    return;
                }
                if (!AppUtils.isNetworkAvailable(screen)) {
                    screen.showError(screen.getString(R.string.error_no_internet));
                    return;
                }
                // The old error is cleared before asking; LinkResultCallback ends the loading
                // state.
                screen.showError("");
                screen.setLoading(true);
                AppUtils.sendRequest(screen, "device_status", "", new LinkResultCallback(screen, 2));
                break;
            }
        }
    }
}
