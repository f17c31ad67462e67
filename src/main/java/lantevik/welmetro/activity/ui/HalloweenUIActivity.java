/*
 * Home screen that supplies only its layout, its own field names and a HomeLoadCallback for each
 * load. Long press and log out fall back to HomeActivity's own reload dialog and onSelected.
 */
package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.widget.ProgressBar;

import app.main.AccountSettings;
import app.tasks.HomeLoadCallback;
import app.listeners.LoadListener;
import lantevik.welmetro.R;

/**
 * Home screen of the Halloween UI. Loads report to HomeLoadCallback, which shows the tile's
 * background overlay, fills the bar (TvProgressTicker, MoviesProgressTicker, SeriesProgressTicker)
 * and stores the date.
 */
public class HalloweenUIActivity extends HomeActivity {

    public AccountSettings accountSettings;
    public int tvProgressValue, moviesProgressValue, seriesProgressValue;
    /**
     * These fields are public so HomeLoadCallback and its tickers can reach the bars. Their names
     * differ from the other screens and must stay as those callbacks read them.
     */
    public ProgressBar tvProgress, moviesProgress, seriesProgress;
    public Handler tvHandler, moviesHandler, seriesHandler;

    @Override
    public int getLayoutResource() {
        return R.layout.home_halloween;
    }

    @Override
    protected AccountSettings account() {
        return accountSettings;
    }

    @Override
    protected void bindScreen() {
        accountSettings = new AccountSettings(this, 2);
        tvProgress = findViewById(R.id.hs_progress_live);
        moviesProgress = findViewById(R.id.hs_progress_movies);
        seriesProgress = findViewById(R.id.hs_progress_series);
        // Sharing mainHandler lets onDestroy cancel pending ticks.
        tvHandler = moviesHandler = seriesHandler = mainHandler;
    }

    @Override
    protected LoadListener loadCallback(int kind) {
        return new HomeLoadCallback(this, callbackMode(kind));
    }
}
