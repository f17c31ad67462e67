/*
 * Shows the stored account fields in one formatted text, or a not-signed-in text with the log-out
 * button hidden. Both buttons lead to UsersListActivity through openUsers. Log-out first shows
 * AppDialogs' confirmation, whose yes button calls onSelected. onSelected wipes the cached
 * catalogues and the session before it opens the accounts list in a fresh task.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.cache.JsonCacheStore;
import app.click.SelectionCallback;
import app.main.AccountSettings;
import app.main.AppDialogs;

import lantevik.welmetro.R;

/**
 * The signed-in account as the provider reported it at login. "Switch user" opens the accounts
 * of this device; "log out" (confirmed) clears the catalogues, ends the session and opens them.
 */
public class ProfileActivity extends BaseActivity implements SelectionCallback {

    public AccountSettings preferences;

    @Override
    public int getLayoutResource() {
        return R.layout.a_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AccountSettings(this, 2);
        // The account's own preferences are read directly for the fields AccountSettings has no
        // getter for; each missing key shows as an empty string.
        SharedPreferences prefs = (SharedPreferences) preferences.sharedPreferences;
        TextView details = findViewById(R.id.prf_details);
        if (preferences.isLoggedIn()) {
            details.setText(getString(R.string.start_profile, preferences.getUsername(),
                    prefs.getString("status", ""), date(prefs.getString("exp_date", "")),
                    prefs.getString("is_trial", ""), prefs.getString("active_cons", ""),
                    prefs.getString("max_connections", ""), date(prefs.getString("created_at", "")),
                    preferences.getServerUrl()));
        } else {
            details.setText(R.string.start_not_signed_in);
            findViewById(R.id.prf_logout).setVisibility(View.GONE);
        }
        findViewById(R.id.prf_back).setOnClickListener(view -> finish());
        findViewById(R.id.prf_switch_user).setOnClickListener(view -> openUsers("app", 0));
        findViewById(R.id.prf_logout).setOnClickListener(view -> AppDialogs.showLogoutDialog(this, this));
    }

    /** The log-out dialog's yes button. */
    @Override
    public final void onSelected() {
        SharedPreferences json = getSharedPreferences("welmetro_json", MODE_PRIVATE);
        // The three total sizes are set to 0, and each of the six cached JSON keys is put as null
        // through JsonCacheStore before the session itself is ended.
        json.edit().putInt("live_size_all", 0).putInt("movie_size_all", 0).putInt("series_size_all", 0).apply();
        String[] keys = {"json_live", "json_movie", "json_series", "json_live_cat", "json_movie_cat", "json_series_cat"};
        JsonCacheStore store = new JsonCacheStore(this, json, keys);
        for (String key : keys) {
            store.put(key, null);
        }
        preferences.logout();
        Toast.makeText(this, R.string.logged_out_successfully, Toast.LENGTH_SHORT).show();
        // Clearing the task removes every screen under this one, so back from the accounts list
        // cannot return to a screen of the ended session.
        openUsers("", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * from is "app" for switch user and empty after log-out, and flags 0 keeps the back stack.
     * This screen finishes either way.
     */
    private void openUsers(String from, int flags) {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.setFlags(flags);
        intent.putExtra("from", from);
        startActivity(intent);
        finish();
    }

    /** A provider date (Unix seconds) as yyyy-MM-dd; other text as it is. */
    private static String date(String value) {
        // Text that AccountSettings.day cannot parse as a number, such as a non-numeric status
        // word, is shown unchanged instead of failing the whole profile text.
        try {
            return AccountSettings.day(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
