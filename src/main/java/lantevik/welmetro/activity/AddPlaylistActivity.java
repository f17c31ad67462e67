/*
 * Lets the user add a playlist either from a typed URL or from a picked local file, then starts a
 * PlaylistImportTask for the chosen source. isUrlMode selects the source, and selectedFile holds
 * the picked file's URI string. onActivityResult fills or clears that selection, and startImport
 * reads both when called. showForm swaps the form for a progress view. Back, whether from the key
 * or from onBackPressed, opens the exit dialog rather than closing the screen.
 */
package lantevik.welmetro.activity;

import app.cache.CachedResponse;

import app.iptv.PlaylistImportTask;

import app.base.BaseActivity;

import app.ui.AppUtils;

import app.store.FavoritesStore;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.main.AppDialogs;
import app.main.AccountSettings;

import app.callback.FileSelectionRunnable;
import app.callback.OptionClickListener;

import app.dialog.LoadingDialog;

import app.decoder.CallbackDispatcher;

import app.main.DispatchHolder;

import lantevik.welmetro.R;

public class AddPlaylistActivity extends BaseActivity {

    public EditText nameInput, urlInput;
    public LoadingDialog loadingDialog;
    public CachedResponse catalogueCache;
    public FavoritesStore dbHelper;
    public AccountSettings prefs;

    /**
     * Set to false in onCreate with the URL toggle checked. When true, startImport uses
     * selectedFile as its source instead of the URL field.
     */
    public Boolean isUrlMode = false;
    /**
     * Empty means no file is picked. Otherwise it is the String form of the picked content URI.
     */
    public String selectedFile = "";
    public TextView pickButton, fileNameView;

    // true shows the form, false the progress view in its place; on true the cancel button gets
    // focus on TV
    public static void showForm(AddPlaylistActivity activity, boolean show) {
        if (show) {
            activity.findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.ll_progress).setVisibility(View.GONE);
            if (AppUtils.isTvDevice(activity)) {
                activity.findViewById(R.id.tv_cancel).requestFocus();
            }
        } else {
            activity.findViewById(R.id.ll_form).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_add_playlist;
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Only request 102 is checked here. An empty result array, as for a cancelled request,
        // counts as a denial and shows the toast. The superclass handling still runs for every
        // request.
        if (requestCode == 102
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Permission denied
            Toast.makeText(this, getResources().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void startImport() {
        // When isUrlMode is true, the source is selectedFile, which is still "" if nothing was
        // picked. When false, it is the URL field with surrounding spaces trimmed.
        String inputUrl = isUrlMode ? selectedFile : urlInput.getText().toString().trim();
        if (isUrlMode) {
            // The file source goes through the constructor that also takes the mode flag, and
            // CallbackDispatcher handles the result.
            new PlaylistImportTask(this, isUrlMode, inputUrl, new CallbackDispatcher(this, 1)).execute();
        } else {
            // A playlist URL logs in as such: the account before it is cleared and logged out.
            new PlaylistImportTask(this, inputUrl, new DispatchHolder(inputUrl, 1, this)).execute();
        }
    }

    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 1 that carries a URI is handled. Anything else,
        // including a cancelled picker, leaves the current selection unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                String name = AppUtils.getFileName(this, uri);
                // The check is a case-sensitive substring test on the display name. "list.m3u" and
                // "list.m3u8" pass, while "LIST.M3U" or a null name reset the selection.
                if (name != null && name.contains(".m3u")) {
                    selectedFile = String.valueOf(uri);
                    fileNameView.setText(AppUtils.getFileName(this, uri));
                    pickButton.setBackgroundResource(R.drawable.ff_gradient_select_bg);
                    // A 0 ms delay runs the runnable after the current message finishes, not
                    // inside this callback.
                    new Handler().postDelayed(new FileSelectionRunnable(this, 0), 0);
                } else {
                    resetFileSelection();
                }
            } catch (Exception e) {
                // A failure after selectedFile was already set still clears it along with the
                // shown name.
                resetFileSelection();
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back opens the exit dialog, and the activity is not finished here.
        AppDialogs.showExitDialog(this);
    }

    @Override
    public final boolean onKeyDown(
            int keyCode,
            KeyEvent event) {
        // Handles a key-down Back the same way as onBackPressed and consumes the event.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            AppDialogs.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void resetFileSelection() {
        // Undoes each step of a successful pick: the stored URI, the shown name and the selected
        // background, then posts the other FileSelectionRunnable index.
        selectedFile = "";
        fileNameView.setText("");
        pickButton.setBackgroundResource(R.drawable.ff_gradient_unselect_bg);
        new Handler().postDelayed(new FileSelectionRunnable(this, 1), 0);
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
        catalogueCache = new CachedResponse(this);
        dbHelper = new FavoritesStore(this);
        prefs = new AccountSettings(this, 2);
        nameInput = findViewById(R.id.edt_playlist_name);
        urlInput = findViewById(R.id.edt_playlist_url);
        pickButton = findViewById(R.id.button_pick_file);
        fileNameView = findViewById(R.id.txt_selected_file_name);
        RadioGroup toggleGroup = findViewById(R.id.toggleGroup);
        // The URL toggle starts checked, matching isUrlMode = false on the next line.
        toggleGroup.check(R.id.toggleButtonUrl);
        isUrlMode = false;
        findViewById(R.id.toggleButtonUrl).setOnClickListener(new OptionClickListener(this, 0));
        findViewById(R.id.toggleButtonFile).setOnClickListener(new OptionClickListener(this, 1));
        findViewById(R.id.tv_cancel).setOnClickListener(new OptionClickListener(this, 2));
        findViewById(R.id.tv_save_changes).setOnClickListener(new OptionClickListener(this, 3));
        pickButton.setOnClickListener(new OptionClickListener(this, 4));
        if (AppUtils.isTvDevice(this)) {
            nameInput.requestFocus();
        }
    }
}
