package app.callback;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.toast.ToastHelper;
import app.ui.AppUtils;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddPlaylistActivity;

/**
 * Add-playlist screen buttons. 0 "From URL" and 1 "From file" switch the mode (the flag
 * isUrlMode is TRUE in file mode, as startImport and CallbackDispatcher read it): URL mode shows
 * the URL field, file mode the file button and the picked file's name. 2 cancels, 3 checks the
 * entry and starts the import, 4 opens the file picker (request code 1), asking first for the
 * storage permission (request code 102) where the system still needs it.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final AddPlaylistActivity activity;
    public final int kind;

    public OptionClickListener(AddPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AddPlaylistActivity screen = activity;
        switch (kind) {
            case 0:
                setFileMode(screen, false);
                break;
            case 1:
                setFileMode(screen, true);
                break;
            case 2:
                screen.finish();
                break;
            case 3:
                save(screen);
                break;
            default:
                pickFile(screen);
                break;
        }
    }

    /** Shows the views of one mode and hides those of the other. */
    private static void setFileMode(AddPlaylistActivity screen, boolean fileMode) {
        screen.isUrlMode = fileMode;
        screen.urlInput.setVisibility(fileMode ? View.GONE : View.VISIBLE);
        screen.pickButton.setVisibility(fileMode ? View.VISIBLE : View.GONE);
        screen.fileNameView.setVisibility(fileMode ? View.VISIBLE : View.GONE);
        screen.findViewById(R.id.toggleButtonUrl).setBackgroundResource(
                fileMode ? R.drawable.ff_gradient_unselect_bg : R.drawable.ff_gradient_select_bg);
        screen.findViewById(R.id.toggleButtonFile).setBackgroundResource(
                fileMode ? R.drawable.ff_gradient_select_bg : R.drawable.ff_gradient_unselect_bg);
        if (fileMode && screen.selectedFile.isEmpty()) {
            screen.fileNameView.setText(R.string.no_file_selected);
        }
    }

    /** Refuses an empty name, an empty or non-http URL, or a missing file; else imports. */
    private static void save(AddPlaylistActivity screen) {
        if (screen.nameInput.getText().toString().trim().isEmpty()) {
            refuse(screen, screen.nameInput, screen.getString(R.string.required_field));
            return;
        }
        if (Boolean.TRUE.equals(screen.isUrlMode)) {
            if (screen.selectedFile.isEmpty()) {
                ToastHelper.show(screen, screen.getString(R.string.no_file_selected), Toast.LENGTH_SHORT);
                screen.pickButton.requestFocus();
                return;
            }
        } else {
            String url = screen.urlInput.getText().toString().trim();
            if (url.isEmpty()) {
                refuse(screen, screen.urlInput, screen.getString(R.string.required_field));
                return;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                refuse(screen, screen.urlInput, screen.getString(R.string.playlist_err_url_invalid));
                return;
            }
            if (!AppUtils.isNetworkAvailable(screen)) {
                ToastHelper.show(screen, screen.getString(R.string.error_network_not_available), Toast.LENGTH_SHORT);
                return;
            }
        }
        screen.startImport();
    }

    /** Marks the field with message, focuses it and shows the message. */
    static void refuse(Activity screen, EditText field, String message) {
        field.setError(message);
        field.requestFocus();
        ToastHelper.show(screen, message, Toast.LENGTH_SHORT);
    }

    private static void pickFile(AddPlaylistActivity screen) {
        // The document picker needs no permission; systems before Android 13 are asked for
        // storage reading first, and the user taps again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && screen.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            screen.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            screen.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // Devices without the document picker (some TV boxes) may still have a file manager.
            Intent fallback = new Intent(Intent.ACTION_GET_CONTENT);
            fallback.addCategory(Intent.CATEGORY_OPENABLE);
            fallback.setType("*/*");
            try {
                screen.startActivityForResult(fallback, 1);
            } catch (ActivityNotFoundException e2) {
                ToastHelper.show(screen, screen.getString(R.string.playlist_err_no_picker), Toast.LENGTH_SHORT);
            }
        }
    }
}
