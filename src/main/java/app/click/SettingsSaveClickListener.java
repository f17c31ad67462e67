/*
 * Saves one of two settings forms, chosen by the constructor that built the listener. Mode 0
 * validates a change of the adult password in an ApiHelper dialog. It encodes the new password
 * with the settings' PasswordHasher, stores it under "adult_password" and dismisses the dialog.
 * Mode 1 writes the SettingGeneralActivity's agent name and checkbox states to preferences. It
 * then shows the loading view and posts a DeferredAction 500 ms later.
 */
package app.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.CachedResponse;
import app.callback.DeferredAction;
import app.main.AccountSettings;
import app.main.ApiHelper;
import app.security.PasswordHasher;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;

public final class SettingsSaveClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the ApiHelper constructor and 1 by the SettingGeneralActivity constructor; every
     * value other than 0 takes the general-settings branch.
     */
    public final int mode;
    public final Object target;
    public final EditText primaryInput;
    /**
     * Typed as TextView to fit both uses: the new-password EditText in mode 0 and the autoplay
     * CheckBox in mode 1, since CheckBox is also a TextView.
     */
    public final TextView passwordInput;
    /**
     * Holds the confirmation EditText in mode 0 and the categories-order CheckBox in mode 1.
     */
    public final TextView confirmInput;
    /**
     * Holds a Context for error strings in mode 0 and the splash-audio CheckBox in mode 1.
     */
    public final Object context;

    public SettingsSaveClickListener(ApiHelper target, EditText primaryInput, Context context,
                                     EditText passwordInput, EditText confirmInput) {
        this.mode = 0;
        this.target = target;
        this.primaryInput = primaryInput;
        this.context = context;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
    }

    public SettingsSaveClickListener(SettingGeneralActivity target, EditText primaryInput,
                                     CheckBox passwordInput, CheckBox confirmInput, CheckBox context) {
        this.mode = 1;
        this.target = target;
        this.primaryInput = primaryInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ApiHelper owner = (ApiHelper) target;
                AccountSettings settings = (AccountSettings) owner.settings;
                // When the current-password field is visible, it must be proven before the new
                // password is checked; when it is hidden, only the new password and its
                // confirmation are validated.
                if (primaryInput.getVisibility() == View.VISIBLE) {
                    // Checks run in order and stop at the first failure, which sets an error on
                    // that field and focuses it; for example, a correct current password with a
                    // blank new one flags passwordInput.
                    if (primaryInput.getText().toString().trim().isEmpty()) {
                        primaryInput.setError(((Context) context).getResources().getString(R.string.required_field));
                        primaryInput.requestFocus();
                    } else if (primaryInput.getText().toString().endsWith(" ")) {
                        primaryInput.setError(((Context) context).getResources().getString(R.string.not_space));
                        primaryInput.requestFocus();
                    } else if (!settings.getAdultPassword().equals(primaryInput.getText().toString())) {
                        primaryInput.setError(((Context) context).getString(R.string.adult_password_invalid));
                        primaryInput.requestFocus();
                    } else if (passwordInput.getText().toString().trim().isEmpty()) {
                        passwordInput.setError(((Context) context).getResources().getString(R.string.required_field));
                        passwordInput.requestFocus();
                    } else if (passwordInput.getText().toString().endsWith(" ")) {
                        passwordInput.setError(((Context) context).getResources().getString(R.string.not_space));
                        passwordInput.requestFocus();
                    } else if (confirmInput.getText().toString().trim().isEmpty()) {
                        confirmInput.setError(((Context) context).getResources().getString(R.string.required_field));
                        confirmInput.requestFocus();
                    } else if (confirmInput.getText().toString().endsWith(" ")) {
                        confirmInput.setError(((Context) context).getResources().getString(R.string.not_space));
                        confirmInput.requestFocus();
                    } else if (!confirmInput.getText().toString().equals(passwordInput.getText().toString())) {
                        confirmInput.setError(((Context) context).getResources().getString(R.string.confirm_password));
                        confirmInput.requestFocus();
                    } else {
                        String passwordText = passwordInput.getText().toString();
                        // Only the encoded value is written to preferences, not the typed text.
                        String hash = ((PasswordHasher) settings.encryptor).encode(passwordText);
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                        editor.putString("adult_password", hash);
                        // apply updates the in-memory preferences at once and writes to disk
                        // asynchronously, so the dialog is dismissed without waiting for the disk
                        // write.
                        editor.apply();
                        owner.dismiss();
                    }
                } else if (passwordInput.getText().toString().trim().isEmpty()) {
                    passwordInput.setError(((Context) context).getResources().getString(R.string.required_field));
                    passwordInput.requestFocus();
                } else if (passwordInput.getText().toString().endsWith(" ")) {
                    passwordInput.setError(((Context) context).getResources().getString(R.string.not_space));
                    passwordInput.requestFocus();
                } else if (confirmInput.getText().toString().trim().isEmpty()) {
                    confirmInput.setError(((Context) context).getResources().getString(R.string.required_field));
                    confirmInput.requestFocus();
                } else if (confirmInput.getText().toString().endsWith(" ")) {
                    confirmInput.setError(((Context) context).getResources().getString(R.string.not_space));
                    confirmInput.requestFocus();
                } else if (!confirmInput.getText().toString().equals(passwordInput.getText().toString())) {
                    confirmInput.setError(((Context) context).getResources().getString(R.string.confirm_password));
                    confirmInput.requestFocus();
                } else {
                    String passwordText = passwordInput.getText().toString();
                    String hash = ((PasswordHasher) settings.encryptor).encode(passwordText);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                    editor.putString("adult_password", hash);
                    editor.apply();
                    owner.dismiss();
                }
                return;

            default:
                SettingGeneralActivity activity = (SettingGeneralActivity) target;
                AccountSettings prefs = activity.prefsHolder;
                // The agent name is saved exactly as typed, with no trimming or blank check.
                String agentName = primaryInput.getText().toString();
                SharedPreferences.Editor agentEditor = (SharedPreferences.Editor) prefs.editor;
                agentEditor.putString("agent_name", agentName);
                agentEditor.apply();

                String type = activity.prefsHolder.getLoginType();

                // Playlist logins skip the autoplay EPG setting and leave any earlier stored value
                // unchanged.
                if (!type.equals("playlist")) {
                    AccountSettings accountSettings = activity.prefsHolder;
                    boolean autoplay = ((CheckBox) passwordInput).isChecked();
                    SharedPreferences.Editor autoplayEditor = (SharedPreferences.Editor) accountSettings.editor;
                    autoplayEditor.putBoolean("is_autoplay_epg", autoplay);
                    autoplayEditor.apply();
                }

                // The categories-order flag is written through settingsStore's editor rather than
                // prefsHolder's.
                CachedResponse cached = activity.settingsStore;
                boolean categoriesOrder = ((CheckBox) confirmInput).isChecked();
                SharedPreferences.Editor orderEditor = (SharedPreferences.Editor) cached.editor;
                orderEditor.putBoolean("is_categories_order", categoriesOrder);
                orderEditor.apply();

                AccountSettings accountSettings = activity.prefsHolder;
                boolean splashAudio = ((CheckBox) context).isChecked();
                SharedPreferences.Editor splashEditor = (SharedPreferences.Editor) accountSettings.editor;
                splashEditor.putBoolean("splash_audio", splashAudio);
                splashEditor.apply();

                // Hides the form and shows the loading view until the deferred action runs.
                activity.findViewById(R.id.rl_main).setVisibility(View.GONE);
                activity.findViewById(R.id.rl_loading).setVisibility(View.VISIBLE);
                // new Handler() binds to the looper of the thread delivering the click, so
                // DeferredAction with activity and 21 runs on that thread after 500 ms.
                new Handler().postDelayed(new DeferredAction(activity, 21), 500);
        }
    }
}
