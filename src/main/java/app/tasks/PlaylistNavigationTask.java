/*
 * Runs one PlaylistActivity action chosen by mode. Mode 0 shows the exit dialog, 1 opens the live
 * TV playlist, 2 opens the movie playlist, and any other value opens the multiple-screen view.
 */
package app.tasks;

import android.content.Intent;

import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

import app.main.AppDialogs;

public final class PlaylistNavigationTask implements Runnable {

    public final int mode;
    public final PlaylistActivity activity;

    public PlaylistNavigationTask(PlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        PlaylistActivity a = activity;
        switch (mode) {
            case 0:
                // Skips the dialog while the activity is finishing, because showing a dialog on a
                // window that is being torn down can fail.
                if (!a.isFinishing()) {
                    AppDialogs.showExitDialog(a);
                }
                break;
            case 1:
                a.startActivity(new Intent(a, PlaylistLiveTvActivity.class));
                break;
            case 2:
                a.startActivity(new Intent(a, PlaylistMovieActivity.class));
                break;
            default:
                a.startActivity(new Intent(a, MultipleScreenActivity.class));
                break;
        }
    }
}
