package app.tasks;

import android.view.View;
import android.widget.Toast;

import app.toast.ToastHelper;
import app.listeners.LoadListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.OneUIActivity;

/**
 * Content-load callback of {@link OneUIActivity}. Mode selects the section: 1 is series, 2 is
 * movies and any other value is live TV; mode 0 shows nothing on start. Live and movies have bars
 * (OneUiFirstProgressTask, OneUiSecondProgressTask); series shows the dialog and its date only.
 */
public final class OneUiLoadCallback implements LoadListener {

    public final int mode;
    public final OneUIActivity activity;

    public OneUiLoadCallback(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /** Shows the dialog and, for live and movies, the overlay and the bar climbing from 0 to 50. */
    @Override
    public void startLoading() {
        OneUIActivity a = activity;
        switch (mode) {
            case 0:
                break;
            case 1:
                a.progressDialog.show();
                break;
            case 2:
                a.progressDialog.show();
                a.setOverlay(OneUIActivity.MOVIES, View.VISIBLE);
                a.progressMovies.setVisibility(View.VISIBLE);
                a.progressStatusMovies = 0;
                a.progressMovies.setProgress(0);
                a.handlerMovies.postDelayed(new OneUiSecondProgressTask(this, 0), 20);
                break;
            default:
                a.progressDialog.show();
                a.setOverlay(OneUIActivity.LIVE, View.VISIBLE);
                a.progressTv.setVisibility(View.VISIBLE);
                a.progressStatusTv = 0;
                a.progressTv.setProgress(0);
                a.handlerTv.postDelayed(new OneUiFirstProgressTask(this, 0), 20);
                break;
        }
    }

    /**
     * "1" finishes the bar and stores the section's date; "3" shows the message and any other
     * code a generic failure, both removing the date and hiding the bar.
     */
    @Override
    public void onRequestResult(String status, String message) {
        OneUIActivity a = activity;
        a.progressDialog.dismiss();
        if (a.isFinishing()) {
            return;
        }
        String key = mode == 1 ? "date_series" : mode == 2 ? "date_movies" : "date_tv";
        if (status.equals("1")) {
            if (mode == 2) {
                a.handlerMovies.postDelayed(new OneUiSecondProgressTask(this, 1), 10);
            } else if (mode != 1) {
                a.progressTv.setProgress(a.progressStatusTv);
                a.handlerTv.postDelayed(new OneUiFirstProgressTask(this, 1), 10);
            }
            a.accountSettings.setUpdateDate(key);
            a.updateLoadState(a.accountSettings.getUpdateDate(key).isEmpty(), key, false);
            Toast.makeText(a, a.getString(R.string.done), Toast.LENGTH_SHORT).show();
        } else {
            a.accountSettings.removeUpdateDate(key);
            a.updateLoadState(a.accountSettings.getUpdateDate(key).isEmpty(), key, true);
            if (mode == 2) {
                a.progressMovies.setVisibility(View.GONE);
            } else if (mode != 1) {
                a.progressTv.setVisibility(View.GONE);
            }
            if (status.equals("3")) {
                ToastHelper.show(a, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(a, a.getString(R.string.failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
