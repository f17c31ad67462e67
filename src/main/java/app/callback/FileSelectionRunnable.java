package app.callback;

import android.widget.Toast;

import app.toast.ToastHelper;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddPlaylistActivity;

/**
 * Follow-up of a file pick on the add-playlist screen, run once the pick's result is handled:
 * 0 (an M3U file was picked) moves the focus to the save button; 1 (the pick was refused) says
 * that an M3U file is needed and puts the focus back on the file button.
 */
public final class FileSelectionRunnable implements Runnable {
    public final AddPlaylistActivity activity;
    public final int kind;

    public FileSelectionRunnable(AddPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AddPlaylistActivity screen = activity;
        if (screen.isFinishing()) {
            return;
        }
        if (kind == 0) {
            screen.findViewById(R.id.tv_save_changes).requestFocus();
        } else {
            screen.fileNameView.setText(R.string.no_file_selected);
            ToastHelper.show(screen, screen.getString(R.string.playlist_err_file_type), Toast.LENGTH_SHORT);
            screen.pickButton.requestFocus();
        }
    }
}
