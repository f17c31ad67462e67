/*
 * Shows and finishes a content-load progress bar on a GlossyActivity, and records sign-in details
 * when login succeeds. The mode chooses series (1), movies (2) or live (any other value), and 0
 * does nothing at start. startLoading resets that bar's counter and schedules a ticker that stops
 * at 50. onRequestResult later either schedules a ticker that runs the same counter to 100 and
 * saves the update date, or clears the date and hides the bar. The counter, bar and handler live
 * on the activity and are shared with the tickers, so the reset in startLoading must come before
 * the result.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.listeners.LoadListener;
import app.listeners.LoadingListener;
import app.toast.ToastHelper;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyLoadTask implements LoadingListener, LoadListener {

    public final int mode;
    /**
     * This field is public so GlossyFirstBarTicker, GlossySecondBarTicker and GlossyThirdBarTicker
     * can reach the counters, bars and handlers through owner.activity.
     */
    public final GlossyActivity activity;

    public GlossyLoadTask(GlossyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void startLoading() {
        switch (mode) {
            // Nothing happens for mode 0 here, while onRequestResult routes mode 0 into its live
            // branch.
            case 0 -> { }
            case 1 -> {
                activity.progressDialog.show();
                activity.findViewById(R.id.linearProgress1).setVisibility(View.VISIBLE);
                activity.progressSeries.setVisibility(View.VISIBLE);
                // Zeroing first matters because the ticker only advances below 50; a counter left
                // at 100 would keep the bar at 100 with nothing moving.
                activity.progressStatusSeries = 0;
                activity.progressSeries.setProgress(0);
                // The ticker starts 20 ms later and repeats every 20 ms, so going from 0 to 50
                // takes 50 steps, a second or more.
                activity.handlerSeries.postDelayed(new GlossyFirstBarTicker(this, 0), 20);
            }
            case 2 -> {
                activity.progressDialog.show();
                activity.findViewById(R.id.linearProgress).setVisibility(View.VISIBLE);
                activity.progressMovies.setVisibility(View.VISIBLE);
                activity.progressStatusMovies = 0;
                activity.progressMovies.setProgress(0);
                activity.handlerMovies.postDelayed(new GlossySecondBarTicker(this, 0), 20);
            }
            default -> {
                activity.progressDialog.show();
                // These four message views appear only for live, and the completion ticker hides
                // them again at 99.
                activity.findViewById(R.id.msg_text_head3).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.msgren_txt3).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.msgren_txt2).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.msgren_txt1).setVisibility(View.VISIBLE);
                activity.progressLive.setVisibility(View.VISIBLE);
                activity.progressStatusLive = 0;
                activity.progressLive.setProgress(0);
                activity.handlerLive.postDelayed(new GlossyThirdBarTicker(this, 0), 20);
            }
        }
    }

    /**
     * A status of "1" finishes the bar and stores the date. "3" shows the message, and any other
     * value shows the generic failure. A null status throws NullPointerException.
     */
    @Override
    public void onRequestResult(String status, String message) {
        switch (mode) {
            case 1 -> {
                // The dialog closes first, even for a finishing activity; the views and settings
                // below are touched only while the activity is alive.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // The ticker resumes from the current counter in 10 ms steps: from 50 that
                        // means 50 more steps, roughly half a second, and the bar is hidden at 99.
                        // If the result arrives before the first ticker reaches 50, both runnables
                        // move the same counter.
                        activity.handlerSeries.postDelayed(new GlossyFirstBarTicker(this, 1), 10);
                        activity.settings.setUpdateDate("date_series");
                        // Whether the date is empty is queried after storing it, not assumed, and
                        // false marks this call as a success.
                        activity.updateLoadState(activity.settings.getUpdateDate("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.success), Toast.LENGTH_SHORT).show();
                    } else {
                        // The date is cleared before updateLoadState, so the status shown
                        // reflects the removal.
                        activity.settings.removeUpdateDate("date_series");
                        activity.updateLoadState(activity.settings.getUpdateDate("date_series").isEmpty(), "date_series", true);
                        // Only the bar is hidden. The counter stays where it was, and the first
                        // ticker, if still under 50, keeps stepping it out of sight.
                        activity.progressSeries.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.failed_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            case 2 -> {
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        activity.handlerMovies.postDelayed(new GlossySecondBarTicker(this, 1), 10);
                        activity.settings.setUpdateDate("date_movies");
                        activity.updateLoadState(activity.settings.getUpdateDate("date_movies").isEmpty(), "date_movies", false);
                        Toast.makeText(activity, activity.getString(R.string.success), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.settings.removeUpdateDate("date_movies");
                        activity.updateLoadState(activity.settings.getUpdateDate("date_movies").isEmpty(), "date_movies", true);
                        activity.progressMovies.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.failed_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // Mode 0 and every mode above 2 end up here, on the live bar and the date_tv key.
            default -> {
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // Pushes the live counter onto the bar once more before the completion
                        // ticker carries on from that value.
                        activity.progressLive.setProgress(activity.progressStatusLive);
                        activity.handlerLive.postDelayed(new GlossyThirdBarTicker(this, 1), 10);
                        activity.settings.setUpdateDate("date_tv");
                        activity.updateLoadState(activity.settings.getUpdateDate("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.success), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.settings.removeUpdateDate("date_tv");
                        activity.updateLoadState(activity.settings.getUpdateDate("date_tv").isEmpty(), "date_tv", true);
                        activity.progressLive.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastHelper.show(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.failed_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoggedIn(String success, String message, String user_id, String username, int status,
                           String password, String message_active, String server_url, String server_process_url,
                           String paired_id, String unique_id, String subscription, boolean allowed_output_formats,
                           String auth, int max_connections, String active_connections, String created_at,
                           String email, String phone, String country, int pin, String adult, String hide) {

        // A success other than "1" skips the save entirely, and a null success throws
        // NullPointerException because equals is called on it.
        if (activity.isFinishing() || !success.equals("1")) return;
        activity.settings.setLoginDetails(message, user_id, username, status, password, message_active, server_url,
                server_process_url, paired_id, unique_id, allowed_output_formats, auth,
                max_connections, active_connections, created_at, email, phone, country, pin, adult, hide);
        // islogged is set after setLoginDetails returns; apply changes memory right away and
        // writes to disk in the background, with no failure report.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.settings.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    private void noOp() {
    }
}
