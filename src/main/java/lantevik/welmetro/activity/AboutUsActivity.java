/*
 * Shows a landscape about screen whose author, email, website, contact and description lines come
 * from stored preferences read through AccountSettings, plus a fixed version label. onCreate sets
 * up the window and fills the text views once. onKeyDown closes the screen on Back and opens the
 * home screen on Home.
 */
package lantevik.welmetro.activity;

import app.ui.IndexedClickListener;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.main.AccountSettings;

import lantevik.welmetro.R;

public class AboutUsActivity extends BaseActivity {

    /**
     * Created in onCreate. Its sharedPreferences field is cast to SharedPreferences for each
     * lookup below.
     */
    public AccountSettings prefs;
    public TextView authorView, emailView, websiteView, contactView, descriptionView, versionView;

    @Override
    public final int getLayoutResource() {
        return R.layout.ff_activity_about_us;
    }

    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupStatusBar(this);
        AppUtils.setupNavigationBar(this);
        findViewById(R.id.ll_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.imageView_back).setOnClickListener(new IndexedClickListener(this, 9));
        // On TV the on-screen back arrow is hidden, and closing goes through the Back key handled
        // in onKeyDown.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageView_back).setVisibility(View.GONE);
        }
        this.prefs = new AccountSettings(this, 2);
        authorView = findViewById(R.id.txt_author_name);
        emailView = findViewById(R.id.txt_email_address);
        websiteView = findViewById(R.id.txt_website);
        contactView = findViewById(R.id.txt_contact);
        descriptionView = findViewById(R.id.txt_des);
        versionView = findViewById(R.id.txt_app_version);
        // Each line reads its key twice. A value that is empty or only whitespace shows as "", and
        // any other value is shown untrimmed, so " x " keeps its spaces while "   " becomes empty.
        // A missing key gives the default "".
        authorView.setText(((SharedPreferences) prefs.sharedPreferences).getString("app_author", "").trim().isEmpty() ?
                "" : ((SharedPreferences) prefs.sharedPreferences).getString("app_author", ""));
        emailView.setText(((SharedPreferences) prefs.sharedPreferences).getString("app_email", "").trim().isEmpty() ?
                "" : ((SharedPreferences) prefs.sharedPreferences).getString("app_email", ""));
        websiteView.setText(((SharedPreferences) prefs.sharedPreferences).getString("app_website", "").trim().isEmpty() ?
                "" : ((SharedPreferences) prefs.sharedPreferences).getString("app_website", ""));
        contactView.setText(((SharedPreferences) prefs.sharedPreferences).getString("app_contact", "").trim().isEmpty() ?
                "" : ((SharedPreferences) prefs.sharedPreferences).getString("app_contact", ""));
        descriptionView.setText(((SharedPreferences) prefs.sharedPreferences).getString("app_description", "").trim().isEmpty() ?
                "" : ((SharedPreferences) prefs.sharedPreferences).getString("app_description", ""));
        // The version is a fixed literal, not read from the installed package, so it changes only
        // when this literal does.
        versionView.setText("1.0.33");
    }

    @Override
    public final boolean onKeyDown(
            int keyCode,
            KeyEvent event) {
        // Only key-down events are handled. Back finishes this activity and Home calls
        // openHomeScreen, and both return true so the event stops here. Other keys and key-up
        // events go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.openHomeScreen(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
