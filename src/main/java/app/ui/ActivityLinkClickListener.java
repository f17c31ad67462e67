package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Opens a link (renew page 0, support WhatsApp 1, settings' WhatsApp 2) in the viewer app.
 */
public final class ActivityLinkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;
    public final int kind;

    public ActivityLinkClickListener(Activity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openLink(activity, url);
    }
}
