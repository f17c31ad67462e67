/*
 * Answers two callbacks from the settings screen. A buffer mode choice is saved in the
 * bestpro_player preferences and the settings list is rebuilt. An unlink result either shows a
 * failure toast or resets activation and sends the user to the activation screen as a fresh task.
 */
package app.settings.ui;

import adapters.BaseListAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.ui.ActionResult;
import app.ui.AppUtils;
import app.ui.ResultCallback;

import lantevik.welmetro.activity.ActivationActivity;
import lantevik.welmetro.activity.setting.SettingActivity;
import lantevik.welmetro.R;

public final class SettingActivityCallbacks implements ChoiceCallback, ResultCallback {
    public final SettingActivity settingActivity;

    public SettingActivityCallbacks(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void setBufferMode(int newValue) {
        SharedPreferences.Editor editor = settingActivity
                .getApplicationContext()
                .getSharedPreferences("bestpro_player",
                        Context.MODE_PRIVATE).edit();
        // apply updates the in-memory values immediately, so buildItems below already sees the new
        // mode.
        editor.putInt("buffer_mode", newValue).apply();

        settingActivity.buildItems();
        BaseListAdapter baseListAdapter = settingActivity.adapter;
        // The adapter may not exist yet, in which case rebuilding the items is enough.
        if (baseListAdapter != null) {
            baseListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(ActionResult result) {
        // Cleared before the branch so both outcomes reset it.
        settingActivity.pendingRecreate = false;
        if (!result.success) {
            Toast.makeText(settingActivity, R.string.unlink_failed, Toast.LENGTH_LONG).show();
            return;
        }
        AppUtils.resetActivation(settingActivity);
        Toast.makeText(settingActivity, R.string.unlink_success, Toast.LENGTH_LONG).show();
        Intent i = new Intent(settingActivity, ActivationActivity.class);
        i.putExtra("status", "unlinked");
        i.putExtra("message", "");
        // CLEAR_TASK with NEW_TASK drops the current back stack, so going back from the activation
        // screen cannot return to this settings screen.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        settingActivity.startActivity(i);
        // Closed after starting the new screen.
        settingActivity.finish();
    }
}
