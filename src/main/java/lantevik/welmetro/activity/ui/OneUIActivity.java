package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.widget.ProgressBar;

import app.main.AccountSettings;
import app.tasks.ActivityDismissTask;
import app.tasks.OneUiLoadCallback;
import app.listeners.LoadListener;
import lantevik.welmetro.R;

/**
 * Home screen of OneUI. Loads report to OneUiLoadCallback, which drives the live and movies bars
 * (OneUiFirstProgressTask, OneUiSecondProgressTask) and stores the dates; the series tile shows
 * its date only. Back posts ActivityDismissTask mode 1 (the exit dialog).
 */
public class OneUIActivity extends HomeActivity {

    public AccountSettings accountSettings;
    public int progressStatusTv, progressStatusMovies;
    public ProgressBar progressTv, progressMovies;
    public Handler handlerTv, handlerMovies;

    @Override
    public int getLayoutResource() {
        return R.layout.home_oneui;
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
        handlerTv = handlerMovies = mainHandler;
    }

    @Override
    protected LoadListener loadCallback(int kind) {
        return new OneUiLoadCallback(this, callbackMode(kind));
    }

    @Override
    protected Runnable exitTask() {
        return new ActivityDismissTask(this, 1);
    }
}
