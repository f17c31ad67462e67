package app.tasks;

import android.view.View;
import android.widget.Toast;

import app.toast.ToastHelper;
import app.listeners.LoadListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.MovieUIActivity;

/**
 * Content-load callback of {@link MovieUIActivity}. Mode selects the section: 1 is series, 2 is
 * movies and any other value is live TV; mode 0 shows nothing on start. Live has the bar and
 * overlay run by MovieUIProgressTicker; movies and series show the dialog and their dates, and a
 * movies load refills the banner.
 */
public final class MovieLoadCallback implements LoadListener {

    public final int mode;
    public final MovieUIActivity activity;

    public MovieLoadCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void startLoading() {
        MovieUIActivity a = activity;
        switch (mode) {
            case 0:
                break;
            case 1:
            case 2:
                a.progressDialog.show();
                break;
            default:
                a.progressDialog.show();
                a.findViewById(R.id.tv_tv_background).setVisibility(View.VISIBLE);
                a.findViewById(R.id.tv_tv_text).setVisibility(View.VISIBLE);
                a.findViewById(R.id.tv_tv_hd).setVisibility(View.VISIBLE);
                a.findViewById(R.id.tv_tv_imdb).setVisibility(View.VISIBLE);
                a.progressBar.setVisibility(View.VISIBLE);
                a.progressValue = 0;
                a.progressBar.setProgress(0);
                a.progressHandler.postDelayed(new MovieUIProgressTicker(this, 0), 20);
                break;
        }
    }

    /**
     * "1" stores the section's date (live: the bar runs on to 100); "3" shows the message and any
     * other code a generic failure, both removing the date.
     */
    @Override
    public void onRequestResult(String status, String message) {
        MovieUIActivity a = activity;
        a.progressDialog.dismiss();
        if (a.isFinishing()) {
            return;
        }
        String key = mode == 1 ? "date_series" : mode == 2 ? "date_movies" : "date_tv";
        boolean live = mode != 1 && mode != 2;
        if (status.equals("1")) {
            if (live) {
                a.progressBar.setProgress(a.progressValue);
                a.progressHandler.postDelayed(new MovieUIProgressTicker(this, 1), 10);
            }
            a.accountSettings.setUpdateDate(key);
            a.updateLoadState(a.accountSettings.getUpdateDate(key).isEmpty(), key, false);
            if (mode == 2) {
                a.fillBanners();
            }
            Toast.makeText(a, a.getString(R.string.success), Toast.LENGTH_SHORT).show();
        } else {
            a.accountSettings.removeUpdateDate(key);
            a.updateLoadState(a.accountSettings.getUpdateDate(key).isEmpty(), key, true);
            if (live) {
                a.progressBar.setVisibility(View.GONE);
            }
            if (status.equals("3")) {
                ToastHelper.show(a, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(a, a.getString(R.string.failed_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
