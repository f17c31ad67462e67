package app.callback;

import app.ui.ActionResult;
import app.ui.ResultCallback;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ActivationActivity;

/**
 * Panel answer on the activation screen (kind 1 device_link, 2 device_status): active back to the
 * launcher, pending waits, else the status with the panel's message as the error.
 */
public final class LinkResultCallback implements ResultCallback {
    public final ActivationActivity activity;
    public final int kind;

    public LinkResultCallback(ActivationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(ActionResult result) {
        ActivationActivity screen = activity;
        if (screen.isFinishing()) {
            return;
        }
        screen.setLoading(false);
        if (result.success && "active".equals(result.status)) {
            screen.openLauncher();
            return;
        }
        if (result.success && "pending".equals(result.status)) {
            screen.applyStatus("pending");
            screen.showError("");
            return;
        }
        if (!result.success && result.status.isEmpty()) {
            // No answer from the panel.
            screen.showError(screen.getString(R.string.error_no_internet));
            return;
        }
        if (!result.status.isEmpty()) {
            screen.applyStatus(result.status);
        }
        if (kind == 1) {
            screen.showError(result.message.isEmpty() ? screen.getString(R.string.error_code_invalid) : result.message);
        } else {
            screen.showError(result.message);
        }
    }
}
