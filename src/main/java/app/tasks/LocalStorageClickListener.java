/*
 * Handles two buttons on the local storage screen. Mode 0 opens the system picker for videos. Any
 * other mode leaves local playback by storing the login type as none and returning to player
 * selection.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import app.security.PasswordHasher;

@SuppressWarnings("ALL")
public final class LocalStorageClickListener implements View.OnClickListener {

    public final int mode;
    public final LocalStorageActivity activity;

    public LocalStorageClickListener(LocalStorageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            default:
                activity.getApplicationContext();
                new PasswordHasher(activity, 17);
                SharedPreferences.Editor editor = activity
                        .getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("login_type", "none");
                editor.apply();
                Intent intent = new Intent(activity, SelectPlayerActivity.class);
                // CLEAR_TOP removes any activities above an existing SelectPlayerActivity in the
                // task, and the current activity is also finished explicitly.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                break;
            case 0:
                int REQUEST_STORAGE = 12;
                // Boolean.TRUE.equals treats a null result like false, so the picker opens only
                // when checkPermission(2) returns true.
                if (Boolean.TRUE.equals(activity.checkPermission(2))) {
                    Intent choose = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    // The picked video comes back to the activity's onActivityResult with request
                    // code 12.
                    activity.startActivityForResult(choose, REQUEST_STORAGE);
                }
                break;
        }
    }
}
