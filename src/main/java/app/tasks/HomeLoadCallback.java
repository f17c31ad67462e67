/*
 * Drives the home screen's loading indicators for three content sections and stores login details.
 * startLoading shows the progress dialog, zeroes the section's counter on the activity and posts a
 * mode-0 ticker on that section's handler. onRequestResult dismisses the dialog and, on success,
 * posts a mode-1 ticker that carries the same counter on to 100. The tickers and this class share
 * state only through the activity's per-section value, bar and handler fields. A success result
 * without an earlier startLoading still runs the finishing ticker from whatever value the counter
 * holds.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.toast.ToastHelper;
import app.listeners.LoadListener;
import app.listeners.LoadingListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;

/**
 * Handles load and login results for the home screen. Mode picks the section: 1 is series, 2 is
 * movies and anything else is live TV. startLoading does nothing for mode 0, while
 * onRequestResult handles mode 0 as live TV.
 */
@SuppressWarnings("deprecation")
public final class HomeLoadCallback implements LoadingListener, LoadListener {

    /**
     * Selects the section for both callbacks; the ticker modes 0 and 1 are separate and are chosen
     * inside each method.
     */
    public final int mode;
    /**
     * Holds the section views, handlers, counters and account settings that every branch, and
     * every ticker created here, reads and writes.
     */
    public final HalloweenUIActivity activity;

    public HomeLoadCallback(HalloweenUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void resetState() {
    }

    /**
     * status "1" means new data arrived: the bar finishes, the date is stored and a toast confirms
     * it. "3" shows the message, and any other value shows a generic error. Both
     * failure cases remove the stored date and hide the bar.
     */
    @Override
    public void onRequestResult(String status, String message) {
        HalloweenUIActivity halloweenUiActivity = activity;
        switch (mode) {
            case 1:
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is already going away; everything else is skipped in that case.
                halloweenUiActivity.progressDialog.dismiss();
                if (!halloweenUiActivity.isFinishing()) {
                    // status must not be null, because equals is called on it.
                    if (status.equals("1")) {
                        // The finishing ticker starts after 10 ms and, from a counter at 50, needs
                        // 50 more 10 ms steps (about half a second) to reach 100. If the mode-0
                        // ticker has not yet reached 50, both tickers advance the same counter
                        // until it does.
                        halloweenUiActivity.seriesHandler.postDelayed(new SeriesProgressTicker(this,1), 10);
                        halloweenUiActivity.accountSettings.setUpdateDate("date_series");
                        // The date is read after setUpdateDate so the view sees the freshly stored
                        // value. The last argument false marks success.
                        halloweenUiActivity.updateLoadState(
                                halloweenUiActivity.accountSettings.getUpdateDate("date_series").isEmpty(),
                                "date_series", false
                        );
                        Toast.makeText(
                                halloweenUiActivity,
                                halloweenUiActivity.getString(R.string.new_action),
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        halloweenUiActivity.accountSettings.removeUpdateDate("date_series");
                        // The date is read after removeUpdateDate so the view reflects the removal.
                        // The last argument true marks failure.
                        halloweenUiActivity.updateLoadState(
                                halloweenUiActivity.accountSettings.getUpdateDate("date_series").isEmpty(),
                                "date_series", true
                        );
                        halloweenUiActivity.seriesProgress.setVisibility(View.GONE);
                        // Only status "3" carries a message that is shown as is; any other value
                        // other than "1", including an empty string, gets the generic error text.
                        if (status.equals("3")) {
                            ToastHelper.show(halloweenUiActivity,message, Toast.LENGTH_SHORT);
                        }else {
                            Toast.makeText(
                                    halloweenUiActivity,
                                    halloweenUiActivity.getString(R.string.error_unexpected),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                }
                break;
            case 2:
                halloweenUiActivity.progressDialog.dismiss();
                if (!halloweenUiActivity.isFinishing()) {
                    if (status.equals("1")) {
                        // This is the same sequence as the series branch, using the movies
                        // handler, counter and date key.
                        halloweenUiActivity.moviesHandler.postDelayed(new MoviesProgressTicker(this,1), 10);
                        halloweenUiActivity.accountSettings.setUpdateDate("date_movies");
                        halloweenUiActivity.updateLoadState(
                                halloweenUiActivity.accountSettings.getUpdateDate("date_movies").isEmpty(),
                                "date_movies", false
                        );
                        Toast.makeText(
                                halloweenUiActivity,
                                halloweenUiActivity.getString(R.string.new_action),
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        halloweenUiActivity.accountSettings.removeUpdateDate("date_movies");
                        halloweenUiActivity.updateLoadState(
                                halloweenUiActivity.accountSettings.getUpdateDate("date_movies").isEmpty(),
                                "date_movies", true
                        );
                        halloweenUiActivity.moviesProgress.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(halloweenUiActivity,message, Toast.LENGTH_SHORT);
                        }else {
                            Toast.makeText(
                                    halloweenUiActivity,
                                    halloweenUiActivity.getString(R.string
                                            .error_unexpected),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                }
                break;
            default:
                // Mode 0 and any value above 2 land here.
                halloweenUiActivity.progressDialog.dismiss();
                if (!halloweenUiActivity.isFinishing()) {
                    if (status.equals("1")) {
                        // Only the TV branch pushes the current counter to the bar before the
                        // finishing ticker starts, so the bar shows the counter's value at once
                        // instead of at the first tick.
                        halloweenUiActivity.tvProgress.setProgress(halloweenUiActivity.tvProgressValue);
                        halloweenUiActivity.tvHandler.postDelayed(new TvProgressTicker(this,1), 10);
                        halloweenUiActivity.accountSettings.setUpdateDate("date_tv");
                        halloweenUiActivity.updateLoadState(
                                halloweenUiActivity.accountSettings.getUpdateDate("date_tv").isEmpty(),
                                "date_tv", false
                        );
                        Toast.makeText(
                                halloweenUiActivity,
                                halloweenUiActivity.getString(R.string.new_action),
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        halloweenUiActivity.accountSettings.removeUpdateDate("date_tv");
                        halloweenUiActivity.updateLoadState(
                                halloweenUiActivity.accountSettings.getUpdateDate("date_tv").isEmpty(),
                                "date_tv", true
                        );
                        // Only the bar is hidden here; the background and label views shown by
                        // startLoading keep their visibility.
                        halloweenUiActivity.tvProgress.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(halloweenUiActivity,message, Toast.LENGTH_SHORT);
                        }else {
                            Toast.makeText(
                                    halloweenUiActivity,
                                    halloweenUiActivity.getString(R.string
                                            .error_unexpected),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onLoggedIn(String error, String successMessage, String user, String password, int activeCon, String expireByte, String maxCon, String isTrial, String timeStamp, String baseUrlReversed, String country, String city, boolean like, String state, int serverPort, String httpPort, String url, String latitude, String longitude, String message, int timezone, String currentTime, String address) {
        HalloweenUIActivity halloweenUiActivity = activity;
        // If the activity is finishing, nothing is stored, not even the logged-in flag.
        if (!halloweenUiActivity.isFinishing()){
            // error and city are not passed on to setLoginDetails.
            halloweenUiActivity.accountSettings.setLoginDetails(
                    successMessage, user, password, activeCon, expireByte, maxCon, isTrial,
                    timeStamp, baseUrlReversed, country, like, state, serverPort, httpPort,
                    url, latitude, longitude, message, timezone, currentTime, address
            );
            // The account settings' editor field is cast to SharedPreferences.Editor, so it must
            // hold one.
            SharedPreferences.Editor editor =
                    (SharedPreferences.Editor) halloweenUiActivity.accountSettings.editor;
            // The flag is written after setLoginDetails; apply stores it in memory at once and
            // writes it to disk in the background.
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    /**
     * The section's counter is reset to 0 before the loading ticker is posted. The ticker climbs
     * to 50 in 20 ms steps (about one second), then waits for onRequestResult to finish the bar.
     */
    @Override
    public void startLoading() {
        switch (mode){
            case 0:
                break;
            case 1:
                // The dialog is shown first, and onRequestResult is the only place in this class
                // that dismisses it.
                activity.progressDialog.show();
                activity.findViewById(R.id.tv_series_background).setVisibility(View.VISIBLE);
                activity.seriesProgress.setVisibility(View.VISIBLE);
                // The counter field is zeroed together with the bar. The ticker reads the field,
                // not the bar, so resetting only the bar would let it resume from an older value.
                activity.seriesProgressValue = 0;
                activity.seriesProgress.setProgress(0);
                activity.seriesHandler.postDelayed(new SeriesProgressTicker(this,0), 20);
                break;
            case 2:
                activity.progressDialog.show();
                activity.findViewById(R.id.tv_movies_background).setVisibility(View.VISIBLE);
                activity.moviesProgress.setVisibility(View.VISIBLE);
                activity.moviesProgressValue = 0;
                activity.moviesProgress.setProgress(0);
                activity.moviesHandler.postDelayed(new MoviesProgressTicker(this,0), 20);
                break;
            default:
                activity.progressDialog.show();
                // The TV section reveals three extra views besides its background, and the
                // finishing TV ticker hides all four and the bar at 99.
                activity.findViewById(R.id.tv_tv_background).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tv_tv_text).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tv_tv_hd).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tv_tv_imdb).setVisibility(View.VISIBLE);
                activity.tvProgress.setVisibility(View.VISIBLE);
                activity.tvProgressValue = 0;
                activity.tvProgress.setProgress(0);
                activity.tvHandler.postDelayed(new TvProgressTicker(this,0), 20);
                break;
        }
    }
}
