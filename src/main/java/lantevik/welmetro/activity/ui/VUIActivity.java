package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.click.SelectionCallback;
import app.main.AccountSettings;
import app.tasks.ActivityDismissTask;
import app.tasks.VuiActionHandler;
import app.tasks.VuiLoginHandler;
import app.tasks.VuiLongClickListener;
import app.tasks.VuiProgressRunnable;
import app.listeners.LoadListener;
import lantevik.welmetro.R;

/**
 * Home screen of the VUI. Loads report to VuiLoginHandler, which shows the tile's overlay and bar
 * and stores the date; a catalogue that the sign-in already stored is finished by
 * VuiProgressRunnable. Long press: VuiLongClickListener; log out: VuiActionHandler; Back posts
 * ActivityDismissTask mode 3 (the exit dialog).
 */
public class VUIActivity extends HomeActivity {

    public AccountSettings accountSettings;
    public int progressStatusTv, progressStatusMovies, progressStatusSeries;
    public ProgressBar progressTv, progressMovies, progressSeries;
    public Handler handlerTv, handlerMovies, handlerSeries;

    @Override
    public int getLayoutResource() {
        return R.layout.home_vui;
    }

    @Override
    protected AccountSettings account() {
        return accountSettings;
    }

    @Override
    protected void bindScreen() {
        accountSettings = new AccountSettings(this, 2);
        progressTv = findViewById(R.id.hs_progress_live);
        progressMovies = findViewById(R.id.hs_progress_movies);
        progressSeries = findViewById(R.id.hs_progress_series);
        handlerTv = handlerMovies = handlerSeries = mainHandler;
    }

    @Override
    protected LoadListener loadCallback(int kind) {
        return new VuiLoginHandler(this, callbackMode(kind));
    }

    @Override
    protected View.OnLongClickListener reloadListener(int kind) {
        return new VuiLongClickListener(this, kind);
    }

    @Override
    protected SelectionCallback logoutCallback() {
        return new VuiActionHandler(this, 0);
    }

    @Override
    protected Runnable exitTask() {
        return new ActivityDismissTask(this, 3);
    }

    /** Runs the section's bar from 0 with VuiProgressRunnable (0 live, 1 movies, 2 series), which stores the date. */
    @Override
    protected void markLoaded(int kind) {
        setOverlay(kind, View.VISIBLE);
        if (kind == LIVE) {
            progressStatusTv = 0;
            progressTv.setProgress(0);
            progressTv.setVisibility(View.VISIBLE);
        } else if (kind == MOVIES) {
            progressStatusMovies = 0;
            progressMovies.setProgress(0);
            progressMovies.setVisibility(View.VISIBLE);
        } else {
            progressStatusSeries = 0;
            progressSeries.setProgress(0);
            progressSeries.setVisibility(View.VISIBLE);
        }
        mainHandler.postDelayed(new VuiProgressRunnable(this, kind), 10);
    }
}
