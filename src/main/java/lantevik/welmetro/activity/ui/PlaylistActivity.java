/*
 * Builds the home screen of an imported playlist. onCreate sets the background, binds six tiles to
 * this activity as their click listener, shows the account name and counts the entries of the
 * stored playlist. onClick sends each tile either to a PlaylistNavigationTask posted on
 * mainHandler or straight to another activity. Back also posts through mainHandler, and onDestroy
 * drops every post still queued there, so no pending task runs after the activity is gone.
 */
package lantevik.welmetro.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;

import app.base.BaseActivity;
import app.callback.MultiCallback;
import app.iptv.CatalogueReader;
import app.main.AccountSettings;
import app.main.AppDialogs;
import app.tasks.PlaylistNavigationTask;
import app.ui.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.setting.SettingActivity;

/**
 * Home of the "playlist" login type, opened once an M3U playlist is imported: its size, the tiles
 * for its live channels and movies and for multi-screen (PlaylistNavigationTask modes 1, 2, 3),
 * search, settings and log out of the playlist (MultiCallback.onSelected).
 */
public class PlaylistActivity extends BaseActivity implements View.OnClickListener {

    public AccountSettings accountSettings;
    /**
     * Posted tasks run on the main thread after the current click or Back handler has returned.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutResource() {
        return R.layout.home_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.home_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        accountSettings = new AccountSettings(this, 2);
        // Each id must exist in home_playlist, or findViewById returns null and setOnClickListener
        // throws.
        int[] ids = {R.id.hs_playlist_live, R.id.hs_playlist_movies, R.id.hs_multiscreen, R.id.home_search,
                R.id.hs_settings, R.id.hs_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        TextView user = findViewById(R.id.hs_user);
        user.setText(AppUtils.getAccountName(this));
        // size stays 0 when the catalogue is empty or cannot be parsed, because the exception is
        // only printed and the screen still opens; a stored array of two objects shows 2.
        int size = 0;
        try {
            String json = CatalogueReader.read(this, "json_playlist");
            // The empty check keeps new JSONArray from throwing on an empty string.
            size = json.isEmpty() ? 0 : new JSONArray(json).length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView count = findViewById(R.id.hs_playlist_count);
        count.setText(getString(R.string.hs_playlist_count, size));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tap ids go through one if-chain; an id not listed in it does nothing.
        if (id == R.id.hs_playlist_live) {
            mainHandler.post(new PlaylistNavigationTask(this, 1));
        } else if (id == R.id.hs_playlist_movies) {
            mainHandler.post(new PlaylistNavigationTask(this, 2));
        } else if (id == R.id.hs_multiscreen) {
            mainHandler.post(new PlaylistNavigationTask(this, 3));
        } else if (id == R.id.home_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("page", "LivePlaylist");
            startActivity(intent);
        } else if (id == R.id.hs_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.hs_logout) {
            // The dialog asks first, and MultiCallback in mode 0 receives the user's choice.
            AppDialogs.showLogoutDialog(this, new MultiCallback(this, 0));
        }
    }

    /** Back asks whether to leave the app (PlaylistNavigationTask mode 0). */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never finishes the activity; whether
        // the app is left is up to the posted task.
        mainHandler.post(new PlaylistNavigationTask(this, 0));
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
