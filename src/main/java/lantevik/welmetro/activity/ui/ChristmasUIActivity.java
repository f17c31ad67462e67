package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.widget.ProgressBar;

import app.main.AccountSettings;
import app.tasks.ChristmasLoadTask;
import app.listeners.LoadListener;
import lantevik.welmetro.R;

/**
 * Home screen of the Christmas UI. Loads report to ChristmasLoadTask, which shows the tile's
 * overlay, fills the bar (FirstBarTicker series, SecondBarTicker movies, ThirdBarTicker live) and
 * stores the date.
 */
public class ChristmasUIActivity extends HomeActivity {

    public AccountSettings settings;
    public int progressStatusLive, progressStatusMovies, progressStatusSeries;
    public ProgressBar progressLive, progressMovies, progressSeries;
    public Handler handlerLive, handlerMovies, handlerSeries;

    @Override
    public int getLayoutResource() {
        return R.layout.home_christmas;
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
        handlerLive = handlerMovies = handlerSeries = mainHandler;
    }

    @Override
    protected LoadListener loadCallback(int kind) {
        return new ChristmasLoadTask(this, callbackMode(kind));
    }
}
