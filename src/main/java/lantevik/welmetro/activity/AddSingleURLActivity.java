/*
 * Shows a landscape form for adding a single stream by name and URL, with cancel and save handled
 * by UrlActionClickListener. showForm either hides the form behind a progress view at once or, on
 * true, posts DelayedActionRunnable 400 ms later. Back opens the exit dialog instead of closing.
 * onDestroy closes the FavoritesStore opened in onCreate.
 */
package lantevik.welmetro.activity;

import app.base.BaseActivity;

import app.store.FavoritesStore;

import app.ui.AppUtils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.main.AppDialogs;
import app.main.AccountSettings;

import app.callback.DelayedActionRunnable;
import app.callback.UrlActionClickListener;

import app.dialog.LoadingDialog;

import lantevik.welmetro.R;

public class AddSingleURLActivity extends BaseActivity {

    public EditText nameInput, urlInput;
    public LoadingDialog loadingDialog;
    public FavoritesStore dbHelper;
    public AccountSettings prefs;

    // true: shows the form again 400 ms later (DelayedActionRunnable 1); false: shows the progress
    // view in place of the form
    public static void showForm(AddSingleURLActivity activity, boolean show) {
        if (show) {
            new Handler().postDelayed(new DelayedActionRunnable(activity, 1), 400L);
        } else {
            activity.findViewById(R.id.ll_form).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.ff_activity_add_single_url;
    }

    @Override
    public final void onBackPressed() {
        AppDialogs.showExitDialog(this);
    }

    @Override
    public final boolean onKeyDown(
            int keyCode,
            KeyEvent event) {
        // Consumes a key-down Back the same way as onBackPressed. Other keys and key-up events go
        // to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            AppDialogs.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Closing is wrapped so that an exception is only logged and super.onDestroy still runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupStatusBar(this);
        AppUtils.setupNavigationBar(this);
        AppUtils.setupKeyboard(this);
        findViewById(R.id.ll_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        loadingDialog = new LoadingDialog(this);
        prefs = new AccountSettings(this, 2);
        // Opened here and closed in onDestroy, so it stays open for the activity's whole lifetime.
        dbHelper = new FavoritesStore(this);
        nameInput = findViewById(R.id.edt_playlist_name);
        urlInput = findViewById(R.id.edt_playlist_url);
        // Both buttons share one listener class. Index 0 is attached to the cancel view and index
        // 1 to the save view.
        findViewById(R.id.tv_cancel).setOnClickListener(new UrlActionClickListener(this, 0));
        findViewById(R.id.tv_save).setOnClickListener(new UrlActionClickListener(this, 1));
        // On TV, the save button does not take focus in touch mode, and initial focus goes to the
        // name field.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.tv_save).setFocusableInTouchMode(false);
            nameInput.requestFocus();
        }
    }
}
