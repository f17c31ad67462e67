/*
 * Ties VUIActivity's content loading and login results to its progress UI. startLoading shows the
 * progress dialog, resets the chosen section's counter to 0 and posts a phase-one task that climbs
 * to 50. onRequestResult dismisses the dialog. On status "1" it posts a phase-two task that
 * carries the same counter to 100; on failure it clears the section's update date and hides its
 * bar. onLoggedIn saves the account details and marks the user as logged in. The counters, bars
 * and handlers all belong to the activity.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.VUIActivity;

import app.listeners.LoadListener;
import app.listeners.LoadingListener;
import app.toast.ToastHelper;

/**
 * Shared login + content-load handlers for {@link VUIActivity}.
 */
public final class VuiLoginHandler implements LoadingListener, LoadListener {

    /**
     * Mode selects the section: 1 is series, 2 is movies and any other value is live TV. Mode 0
     * does nothing in startLoading but takes the live TV branch in onRequestResult, which has no
     * case 0.
     */
    public final int mode;
    public final VUIActivity activity;

    public VuiLoginHandler(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void startLoading() {
        switch (mode) {
            case 0:
                break;
            case 1:
                VUIActivity series = activity;
                series.progressDialog.show();
                series.findViewById(R.id.btn_series).setVisibility(View.VISIBLE);
                series.progressSeries.setVisibility(View.VISIBLE);
                // Counter and bar restart at 0, so phase one takes 50 runs at 20 ms, about one
                // second, to reach 50.
                series.progressStatusSeries = 0;
                series.progressSeries.setProgress(0);
                series.handlerSeries.postDelayed(new VuiSeriesProgressTask(this, 0), 20);
                break;
            case 2:
                VUIActivity movies = activity;
                movies.progressDialog.show();
                movies.findViewById(R.id.btn_movie).setVisibility(View.VISIBLE);
                movies.progressMovies.setVisibility(View.VISIBLE);
                movies.progressStatusMovies = 0;
                movies.progressMovies.setProgress(0);
                movies.handlerMovies.postDelayed(new VuiMoviesProgressTask(this, 0), 20);
                break;
            default:
                VUIActivity tv = activity;
                tv.progressDialog.show();
                tv.findViewById(R.id.btn_tv).setVisibility(View.VISIBLE);
                tv.findViewById(R.id.live_load_label).setVisibility(View.VISIBLE);
                tv.findViewById(R.id.live_load_overlay).setVisibility(View.VISIBLE);
                // Live TV also shows its label, overlay and refresh button alongside the button
                // and bar; phase two hides all of them again at 99.
                tv.findViewById(R.id.btn_m_refresh).setVisibility(View.VISIBLE);
                tv.progressTv.setVisibility(View.VISIBLE);
                tv.progressStatusTv = 0;
                tv.progressTv.setProgress(0);
                tv.handlerTv.postDelayed(new VuiTvProgressTask(this, 0), 20);
                break;
        }
    }

    /**
     * Each branch dismisses the progress dialog that startLoading showed.
     */
    @Override
    public void onRequestResult(String status, String message) {
        VUIActivity a = activity;
        switch (mode) {
            case 1:
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is going away.
                a.progressDialog.dismiss();
                if (!a.isFinishing()) {
                    // status must be non-null, since equals is called on it; only "1" counts as
                    // success.
                    if (status.equals("1")) {
                        // Phase two continues from whatever phase one reached. If the result comes
                        // back at 30, both tasks step the same counter on handlerSeries until it
                        // hits 50; after that, only phase two goes on to 100.
                        a.handlerSeries.postDelayed(new VuiSeriesProgressTask(this, 1), 10);
                        // The update date is stored once here, unlike the per-step writes in
                        // VuiProgressRunnable.
                        a.accountSettings.setUpdateDate("date_series");
                        a.updateLoadState(a.accountSettings.getUpdateDate("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(a, a.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure the update date is removed, and updateLoadState gets true as
                        // its last argument, unlike on the success path.
                        a.accountSettings.removeUpdateDate("date_series");
                        a.updateLoadState(a.accountSettings.getUpdateDate("date_series").isEmpty(), "date_series", true);
                        a.progressSeries.setVisibility(View.GONE);
                        // Status "3" shows the message from the request; any other non-success
                        // status shows the generic failed text.
                        if (status.equals("3")) {
                            ToastHelper.show(a, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case 2:
                a.progressDialog.dismiss();
                if (!a.isFinishing()) {
                    if (status.equals("1")) {
                        a.handlerMovies.postDelayed(new VuiMoviesProgressTask(this, 1), 10);
                        a.accountSettings.setUpdateDate("date_movies");
                        a.updateLoadState(a.accountSettings.getUpdateDate("date_movies").isEmpty(), "date_movies", false);
                        Toast.makeText(a, a.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    } else {
                        a.accountSettings.removeUpdateDate("date_movies");
                        a.updateLoadState(a.accountSettings.getUpdateDate("date_movies").isEmpty(), "date_movies", true);
                        a.progressMovies.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(a, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                a.progressDialog.dismiss();
                if (!a.isFinishing()) {
                    if (status.equals("1")) {
                        // Only the live TV branch re-applies the current counter to the bar before
                        // posting phase two.
                        a.progressTv.setProgress(a.progressStatusTv);
                        a.handlerTv.postDelayed(new VuiTvProgressTask(this, 1), 10);
                        a.accountSettings.setUpdateDate("date_tv");
                        a.updateLoadState(a.accountSettings.getUpdateDate("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(a, a.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    } else {
                        a.accountSettings.removeUpdateDate("date_tv");
                        a.updateLoadState(a.accountSettings.getUpdateDate("date_tv").isEmpty(), "date_tv", true);
                        // Only the bar is hidden; the buttons shown in startLoading stay visible.
                        a.progressTv.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(a, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onLoggedIn(String name, String username, String password, String host, int port, String xmlPath,
                  String epgPath, String dnsPath, String m3uPath, String binPath, String langPath, String message,
                  boolean isTrial, String tokenJson, int tokenCount, String webUrl, String note, String status,
                  String userPath, String countriesPath, int configCount, String webCategory, String webPassword) {
        VUIActivity a = activity;
        // If the activity is finishing, neither the login details nor the logged-in flag are
        // saved.
        if (!a.isFinishing()) {
            a.accountSettings.setLoginDetails(username, password, host, port, xmlPath, epgPath, dnsPath, m3uPath,
                    binPath, langPath, isTrial, tokenJson, tokenCount, webUrl, note, status, userPath, countriesPath,
                    configCount, webCategory, webPassword);
            // The flag goes through the editor held by accountSettings, which is cast to
            // SharedPreferences.Editor, and apply writes it to storage asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) a.accountSettings.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
