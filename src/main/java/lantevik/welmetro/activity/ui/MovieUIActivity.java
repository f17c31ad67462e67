package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.click.SelectionCallback;
import app.iptv.CatalogueReader;
import app.main.AccountSettings;
import app.state.AppState;
import app.tasks.MovieActionCallback;
import app.tasks.MovieLoadCallback;
import app.tasks.MovieLongClickListener;
import app.tasks.MovieRotationTask;
import app.listeners.LoadListener;
import lantevik.welmetro.R;

/**
 * Home screen of MovieUI: a banner of the loaded movies that MovieRotationTask turns every 20 s,
 * above the section tiles. Loads report to MovieLoadCallback (the live bar runs on
 * MovieUIProgressTicker); long press: MovieLongClickListener; log out: MovieActionCallback; Back
 * posts MovieRotationTask mode 1 (the exit dialog).
 */
public class MovieUIActivity extends HomeActivity {

    /** How many movies of the catalogue the banner shows in turn. */
    static final int BANNER_SIZE = 10;

    public AccountSettings accountSettings;
    public final Handler bannerHandler = mainHandler;
    public final Runnable bannerRunnable = new MovieRotationTask(this, 0);
    public int progressValue;
    public ProgressBar progressBar;
    public Handler progressHandler;

    @Override
    public int getLayoutResource() {
        return R.layout.home_movieui;
    }

    @Override
    protected AccountSettings account() {
        return accountSettings;
    }

    @Override
    protected void bindScreen() {
        accountSettings = new AccountSettings(this, 2);
        progressBar = findViewById(R.id.hs_progress_live);
        progressHandler = mainHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillBanners();
    }

    @Override
    protected LoadListener loadCallback(int kind) {
        return new MovieLoadCallback(this, callbackMode(kind));
    }

    @Override
    protected View.OnLongClickListener reloadListener(int kind) {
        return new MovieLongClickListener(this, kind);
    }

    @Override
    protected SelectionCallback logoutCallback() {
        return new MovieActionCallback(this, 0);
    }

    @Override
    protected Runnable exitTask() {
        return new MovieRotationTask(this, 1);
    }

    /**
     * Takes the first movies of the stored catalogue as the banners and restarts the rotation.
     */
    @SuppressWarnings("unchecked")
    public void fillBanners() {
        ArrayList banners = AppState.bannerList;
        banners.clear();
        try {
            String json = CatalogueReader.read(this, "json_movie");
            JSONArray movies = new JSONArray(json.isEmpty() ? "[]" : json);
            for (int i = 0; i < movies.length() && banners.size() < BANNER_SIZE; i++) {
                JSONObject movie = movies.optJSONObject(i);
                if (movie != null && !movie.optString("name").isEmpty()) {
                    banners.add(movie);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppState.bannerIndex = 0;
        showBanner();
        bannerHandler.removeCallbacks(bannerRunnable);
        bannerHandler.postDelayed(bannerRunnable, 20_000);
    }

    /** Shows the banner at AppState.bannerIndex: the movie's name, rating and place in the turn. */
    public void showBanner() {
        TextView title = findViewById(R.id.hs_banner_title);
        TextView info = findViewById(R.id.hs_banner_info);
        ArrayList<?> banners = AppState.bannerList;
        if (banners.isEmpty() || AppState.bannerIndex >= banners.size()) {
            title.setText(R.string.hs_banner_empty);
            info.setText("");
            return;
        }
        JSONObject movie = (JSONObject) banners.get(AppState.bannerIndex);
        title.setText(movie.optString("name"));
        info.setText(getString(R.string.hs_banner_info, movie.optString("rating", "-"),
                AppState.bannerIndex + 1, banners.size()));
    }
}
