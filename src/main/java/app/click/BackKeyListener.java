/*
 * Handles the Back key for a dialog. On a key-down Back press it dismisses the dialog and reports
 * the event as consumed. Unless the dispatcher's kind is 7, it first restores the multi-screen
 * settings layout by showing rl1, hiding rl2 and refreshing the screen image. Any other key or
 * action is returned unconsumed.
 */
package app.click;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import app.decoder.CallbackDispatcher;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Supplies kind, which picks the switch branch, and target, which the default branch casts to
     * SettingMultiScreenActivity.
     */
    public final CallbackDispatcher dispatcher;

    public BackKeyListener(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Testing for ACTION_DOWN keeps the key-up of the same press from dismissing and restoring
        // a second time.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            switch (dispatcher.kind) {
                case 7:
                    // Only the dialog is dismissed for this kind
                    break;
                default:
                    // Every kind except 7 lands here and assumes target is a
                    // SettingMultiScreenActivity; any other object makes the cast throw
                    // ClassCastException.
                    SettingMultiScreenActivity activity =
                            (SettingMultiScreenActivity) dispatcher.target;
                    activity.findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.rl2).setVisibility(View.GONE);
                    activity.updateScreenImage();
                    break;
            }
            dialog.dismiss();
            consumed = true;
        }
        return consumed;
    }
}
