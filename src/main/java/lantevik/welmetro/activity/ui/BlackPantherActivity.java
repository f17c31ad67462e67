package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.click.SelectionCallback;
import app.main.AccountSettings;
import app.tasks.BlackPantherActionHandler;
import app.tasks.BlackPantherLongClickListener;
import app.tasks.BlackPantherProgressRunnable;
import lantevik.welmetro.R;

/**
 * Home screen of the BlackPanther UI. While a catalogue loads, its tile shows the loading overlay
 * and bar; BlackPantherProgressRunnable then runs the bar to 100, storing the section's date, and
 * hides the overlay. A long press offers the reload (BlackPantherLongClickListener) and the log-out
 * dialog goes to BlackPantherActionHandler.
 */
public class BlackPantherActivity extends HomeActivity {

    public AccountSettings accountSettings;
    public int progressStatusTv, progressStatusMovies, progressStatusSeries;
    public ProgressBar progressTv, progressMovies, progressSeries;
    public Handler handlerTv, handlerMovies, handlerSeries;

    @Override
    public int getLayoutResource() {
        return R.layout.home_blackpanther;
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
    protected View.OnLongClickListener reloadListener(int kind) {
        return new BlackPantherLongClickListener(this, kind);
    }

    @Override
    protected SelectionCallback logoutCallback() {
        return new BlackPantherActionHandler(this, 0);
    }

    @Override
    protected void onSectionStart(int kind) {
        progressDialog.show();
        showBar(kind);
    }

    @Override
    protected void onSectionLoaded(int kind, String code, String message) {
        super.onSectionLoaded(kind, code, message);
        if (!"1".equals(code)) {
            setOverlay(kind, View.GONE);
        }
    }

    /** The progress runnable of the section (0 live, 1 movies, 2 series) stores the date as it runs. */
    @Override
    protected void finishSection(int kind) {
        mainHandler.postDelayed(new BlackPantherProgressRunnable(this, kind), 10);
    }

    @Override
    protected void markLoaded(int kind) {
        showBar(kind);
        finishSection(kind);
    }

    /** Shows the section's overlay and its bar at 0. */
    void showBar(int kind) {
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
    }
}
