/*
 * Home screen that hands section loads, long presses and log out to Glossy callback objects, while
 * HomeActivity runs startup and tile clicks. On create, the base calls bindScreen to fill the
 * public fields. For any section whose catalogue is stored but has no date, it calls markLoaded,
 * which resets that bar and posts a GlossyProgressTicker; fetches go through loadCallback instead.
 */
package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.click.SelectionCallback;
import app.main.AccountSettings;
import app.tasks.GlossyActionsHandler;
import app.tasks.GlossyLoadTask;
import app.tasks.GlossyLongClickHandler;
import app.tasks.GlossyProgressTicker;
import app.listeners.LoadListener;
import lantevik.welmetro.R;

/**
 * Home screen of the Glossy UI. Loads report to GlossyLoadTask (bars, dates, toasts); a catalogue
 * that the sign-in already stored is finished by GlossyProgressTicker. Long press:
 * GlossyLongClickHandler; log out: GlossyActionsHandler.
 */
public class GlossyActivity extends HomeActivity {

    public AccountSettings settings;
    /**
     * The progress values and bars are public so the Glossy callbacks can advance them from
     * outside this class.
     */
    public int progressStatusLive, progressStatusMovies, progressStatusSeries;
    public ProgressBar progressLive, progressMovies, progressSeries;
    public Handler handlerLive, handlerMovies, handlerSeries;

    @Override
    public int getLayoutResource() {
        return R.layout.home_glossy;
    }

    @Override
    protected AccountSettings account() {
        return settings;
    }

    @Override
    protected void bindScreen() {
        settings = new AccountSettings(this, 2);
        progressLive = findViewById(R.id.hs_progress_live);
        progressMovies = findViewById(R.id.hs_progress_movies);
        progressSeries = findViewById(R.id.hs_progress_series);
        // All three handlers alias mainHandler, so the removeCallbacksAndMessages(null) in
        // onDestroy also cancels ticks posted through them.
        handlerLive = handlerMovies = handlerSeries = mainHandler;
    }

    @Override
    protected LoadListener loadCallback(int kind) {
        // callbackMode turns the kind into the callback's mode: for example MOVIES (1) becomes 2
        // and LIVE (0) becomes 3.
        return new GlossyLoadTask(this, callbackMode(kind));
    }

    @Override
    protected View.OnLongClickListener reloadListener(int kind) {
        return new GlossyLongClickHandler(this, kind);
    }

    @Override
    protected SelectionCallback logoutCallback() {
        // Takes the place of the base's own onSelected log out for this screen.
        return new GlossyActionsHandler(this, 0);
    }

    /** Runs the section's bar from 0 with GlossyProgressTicker (0 live, 1 movies, 2 series), which stores the date. */
    @Override
    protected void markLoaded(int kind) {
        // There is no super call, so the base's immediate setUpdateDate is skipped and the date is
        // left to the ticker.
        if (kind == LIVE) {
            findViewById(R.id.msg_text_head3).setVisibility(View.VISIBLE);
            findViewById(R.id.msgren_txt3).setVisibility(View.VISIBLE);
            findViewById(R.id.msgren_txt2).setVisibility(View.VISIBLE);
            findViewById(R.id.msgren_txt1).setVisibility(View.VISIBLE);
            progressStatusLive = 0;
            progressLive.setProgress(0);
            progressLive.setVisibility(View.VISIBLE);
        } else if (kind == MOVIES) {
            findViewById(R.id.linearProgress).setVisibility(View.VISIBLE);
            progressStatusMovies = 0;
            progressMovies.setProgress(0);
            progressMovies.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.linearProgress1).setVisibility(View.VISIBLE);
            progressStatusSeries = 0;
            progressSeries.setProgress(0);
            progressSeries.setVisibility(View.VISIBLE);
        }
        // The ticker starts from the status field of this kind, which was just zeroed.
        mainHandler.postDelayed(new GlossyProgressTicker(this, kind), 10);
    }
}
