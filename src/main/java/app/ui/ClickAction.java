package app.ui;

import android.content.DialogInterface;

import app.settings.ui.SettingActivityCallbacks;

import lantevik.welmetro.activity.setting.SettingActivity;

/**
 * A confirming dialog button. Kind 2: the settings' "change user" dialog asks the panel to unlink
 * this device (device_unlink); the answer goes to SettingActivityCallbacks.onResult, which opens
 * the activation screen or says that it failed.
 */
public final class ClickAction implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
            default:
                SettingActivity activity = (SettingActivity) target;
                AppUtils.sendRequest(activity, "device_unlink", "", new SettingActivityCallbacks(activity));
                break;
        }
    }
}
