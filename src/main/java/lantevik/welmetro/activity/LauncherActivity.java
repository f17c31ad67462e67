/*
 * Splash screen that sets a stored-theme background and pulses the logo, then decides where the
 * app goes next. When online, onCreate starts a StartupTask. When offline, it calls
 * checkDeviceStatus only if a previous run saved is_about; otherwise it shows an exit dialog.
 * checkDeviceStatus either continues, opens activation, or sends a device_status request with a
 * StatusCallback. routeToNextScreen then picks an upgrade or maintenance dialog or a delayed
 * LaunchStep keyed by login type. These calls share the AccountSettings preferences, splashDelay
 * and the progress bar.
 */
package lantevik.welmetro.activity;

import media.CachedResponse;

import app.youtube.BackgroundTask;

import drm.DefaultSource;
import drm.DrmSession;

import loaders.DataSyncTask;
import loaders.StartupTask;

import login.SplashCallback;

import app.state.AppState;

import app.ui.AppUtils;

import requests.PlaybackRequest;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.nemosofts.theme.ThemeEngine;

import app.theme.ThemedActivity;

import factories.SourceFactory;

import java.util.Objects;

import lantevik.welmetro.R;

import parsers.ParserSet;

import policies.LoadPolicy;

import app.main.AccountSettings;

import app.model.DrmConfig;
import playback.MediaItemBuilder;

import util.Preconditions;
import core.SystemUtils;

import app.decoder.CallbackDispatcher;

import handlers.LaunchStep;
import handlers.StatusCallback;

import http.DataSourceConfig;
import http.ResourceUris;

import actions.ActionCallback;

import engine.PlayerBuilder;
import engine.SimplePlayer;

import sources.MediaDataFactory;

public class LauncherActivity extends ThemedActivity {

    public static final int ZERO_VALUE = 0;
    public static int launchState = ZERO_VALUE;
    public ProgressBar progressBar;
    public AccountSettings settings;
    /**
     * Stays null unless the splash-video branch in onCreate builds it; pausePlayer checks for null
     * before touching it.
     */
    public SimplePlayer player = null;
    /**
     * Delay in milliseconds before each LaunchStep posted by routeToNextScreen and startApp;
     * onCreate lowers it to 1200 when no splash video is built.
     */
    public int splashDelay = 3500;
    /**
     * Guards startApp so the sync thread starts at most once per activity; it is set to true and
     * never cleared in this class.
     */
    public boolean launching = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.prepareWindow(LauncherActivity.this);
        AppUtils.prepareSystemBars(LauncherActivity.this);
        AppUtils.prepareScreen(LauncherActivity.this);
        AppUtils.prepareLauncher(this);

        // Supplies the preferences and editor that every routing method below reads or writes; its
        // fields are cast to the SharedPreferences types at each use.
        settings = new AccountSettings(LauncherActivity.this, 2);

        // Stored theme values 8, 2 and 3 each pick a fixed splash image; any other value,
        // including the default 0, falls back to the page reported by ThemeEngine.
        int theme = ((SharedPreferences) settings.sharedPreferences).getInt("is_theme", 0);
        if(theme == 8) {
            findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_bg_3);
        } else if(theme == 2) {
            findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_bg);
        } else if(theme == 3) {
            findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_bg_1);
        } else {
            // Pages 0 to 3 map to splash_back through splash_back_3, and any other page reuses the
            // page 0 image.
            int themePage = new ThemeEngine(LauncherActivity.this).getThemePage();
            if(themePage == 0) {
                findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_back);
            } else if(themePage == 1) {
                findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_back_1);
            } else if(themePage == 2) {
                findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_back_2);
            } else if(themePage == 3) {
                findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_back_3);
            } else {
                findViewById(R.id.main_bg).setBackgroundResource(R.drawable.splash_back);
            }
        }

        progressBar = findViewById(R.id.pb_splash);

        // The logo view may be absent from the layout; when present it scales from 100% to 108%
        // over 900 ms and back, repeating forever, so one full pulse takes 1.8 s.
        View logoImg = findViewById(R.id.welmetro_logo);
        if (logoImg != null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.08f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.08f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(logoImg, scaleX, scaleY);
            animator.setDuration(900);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }

        // Splash video playback is switched off
        Boolean is_drm = Boolean.FALSE;
        if(Boolean.TRUE.equals(is_drm)) {
            PlayerBuilder playerBuilder = new PlayerBuilder(this);
            Preconditions.checkState(!playerBuilder.built);
            playerBuilder.built = true;
            DefaultSource drmSource = null;
            player = new SimplePlayer(playerBuilder, null);

            String key = SystemUtils.buildUserAgent(this, "studio_rc");
            DataSourceConfig sourceConfig = new DataSourceConfig();
            sourceConfig.userAgent = key;
            MediaDataFactory dataSourceFactory = new MediaDataFactory(this, null, sourceConfig);

            Uri uri = ResourceUris.buildRawResourceUri(R.raw.splash_video);

            SourceFactory source = new SourceFactory(new ParserSet(), 11);
            Object lock = new Object();
            LoadPolicy loadPolicy = new LoadPolicy(10);
            MediaItemBuilder mediaItem = MediaItemBuilder.fromUri(uri);
            DrmConfig drmConfig = mediaItem.localSettings.drmConfig;
            DrmSession drmSession;
            if (drmConfig != null && SystemUtils.SDK_LEVEL >= 18) {
                synchronized (lock) {
                    if (!drmConfig.equals(null)) {
                        drmSource = CachedResponse.createDrmSource(drmConfig);
                    }
                    drmSession = Objects.requireNonNull(drmSource);
                }
            } else {
                drmSession = DrmSession.UNSUPPORTED;
            }
            PlaybackRequest request = new PlaybackRequest(
                    mediaItem, dataSourceFactory, source, drmSession, loadPolicy, 1048576);

            player.setSource(request);
            player.prepare();
            player.setPaused(false);
        } else {
            // With no splash video to wait for, the pause before each LaunchStep drops from 3500
            // ms to 1200 ms.
            splashDelay = 1200;
        }

        // On this path onCreate does not call checkDeviceStatus itself; the StartupTask is given a
        // CallbackDispatcher built with this activity.
        if(AppUtils.isNetworkAvailable(LauncherActivity.this)) {
            StartupTask startupTask = new StartupTask(LauncherActivity.this, new CallbackDispatcher(LauncherActivity.this, 6));
            startupTask.execute();
        } else {
            // routeToNextScreen writes is_about as true. An offline launch can continue only if an
            // earlier launch reached that step; otherwise it gets the exit dialog.
            Boolean is_about = ((SharedPreferences) settings.sharedPreferences).getBoolean("is_about", false);
            if (Boolean.TRUE.equals(is_about)) {
                checkDeviceStatus();
            } else {
                String title = getString(R.string.exit_dialog_title);
                String message = getString(R.string.exit_dialog_message);
                // The dialog task is not posted once the activity is finishing.
                if (!isFinishing()) {
                    runOnUiThread(new BackgroundTask(LauncherActivity.this, title, message, 16));
                }
            }
        }
    }

    /**
     * An activation_ok intent extra skips every check. Otherwise, an offline device proceeds only
     * if AppUtils reports it as linked, else it opens activation with status unlinked. An online
     * device is checked by a device_status request whose result goes to StatusCallback.
     */
    public final void checkDeviceStatus() {
        AppUtils.prepareDeviceCheck(LauncherActivity.this);
        // The spinner is hidden first and shown again only for the network request branch.
        progressBar.setVisibility(View.GONE);
        boolean isActivationOk = getIntent().getBooleanExtra("activation_ok", false);
        if(isActivationOk){
            routeToNextScreen();
        } else {
            if (!AppUtils.isNetworkAvailable(LauncherActivity.this)) {
                if (!AppUtils.isDeviceLinked(LauncherActivity.this)) {
                    openActivationScreen("unlinked", "");
                } else {
                    routeToNextScreen();
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                AppUtils.sendRequest(LauncherActivity.this, "device_status", "", new StatusCallback(LauncherActivity.this));
            }
        }
    }

    /**
     * Saves is_about as true on the first pass. It then picks one destination in priority order:
     * upgrade dialog, maintenance dialog, then a LaunchStep chosen by login type.
     */
    public final void routeToNextScreen() {
        if(Boolean.FALSE.equals(((SharedPreferences) settings.sharedPreferences).getBoolean("is_about", false))){
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
            editor.putBoolean("is_about", true);
            editor.apply();
        }

        // An update counts only when the advertised version code is above 34; for example 35 opens
        // the upgrade dialog, while 34 falls through to the maintenance check.
        if((Boolean.TRUE.equals(AppState.updateAvailable)) && (AppState.latestVersionCode > 34)){
            Intent myIntent = new Intent(LauncherActivity.this, DialogActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("from", "upgrade");
            startActivity(myIntent);
            // Finishing the splash after starting the dialog takes it off the back stack, so Back
            // from the dialog does not return here.
            finish();
        } else if(Boolean.TRUE.equals(((SharedPreferences) settings.sharedPreferences).getBoolean("is_maintenance", false))){
            Intent myIntent = new Intent(LauncherActivity.this, DialogActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("from", "maintenance");
            startActivity(myIntent);
            finish();
        } else if(settings.getLoginType().equals("single_stream")){
            pausePlayer();
            new Handler().postDelayed(new LaunchStep(LauncherActivity.this, 1), splashDelay);
        } else if(settings.getLoginType().equals("videos")){
            pausePlayer();
            new Handler().postDelayed(new LaunchStep(LauncherActivity.this, 2), splashDelay);
        } else if(settings.getLoginType().equals("playlist")){
            pausePlayer();
            new Handler().postDelayed(new LaunchStep(LauncherActivity.this, 3), splashDelay);
        }  else if(settings.getLoginType().equals("one_ui") || settings.getLoginType().equals("stream")){
            // first_open defaults to true, so on a first launch one_ui and stream users go to step
            // 4 without trying auto login.
            Boolean is_first_open = ((SharedPreferences) settings.sharedPreferences).getBoolean("first_open", true);
            if(Boolean.TRUE.equals(is_first_open)){
                pausePlayer();
                new Handler().postDelayed(new LaunchStep(LauncherActivity.this, 4), splashDelay);
            } else if(((SharedPreferences) settings.sharedPreferences).getBoolean("autologin", false)){
                // Auto login posts no delayed step. The spinner stays visible, and the fresh
                // intent extra is passed both to AppUtils.autoLogin and to SplashCallback.
                progressBar.setVisibility(View.VISIBLE);
                boolean new_user = getIntent().getBooleanExtra("fresh", false);
                AppUtils.autoLogin(LauncherActivity.this, new_user,
                        new SplashCallback(LauncherActivity.this, new_user, 4));
            } else {
                pausePlayer();
                new Handler().postDelayed(new LaunchStep(LauncherActivity.this, 4), splashDelay);
            }
        } else {
            pausePlayer();
            new Handler().postDelayed(new LaunchStep(LauncherActivity.this, 4), splashDelay);
        }
    }

    /**
     * Passes status and message as extras, for example status unlinked with an empty message from
     * checkDeviceStatus, and finishes the splash.
     */
    public final void openActivationScreen(String status, String message) {
        Intent myIntent = new Intent(LauncherActivity.this, ActivationActivity.class);
        myIntent.putExtra("status", status);
        myIntent.putExtra("message", message);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        finish();
    }

    /**
     * The sync thread starts only on the first call, and only when the device is online and
     * AppUtils reports that a sync is required. That thread gets the application context, a
     * Handler on the main looper and a StatusCallback.
     */
    public final void startApp() {
        if (!launching && AppUtils.isNetworkAvailable(this) && AppUtils.isSyncRequired(this)) {
            launching = true;
            progressBar.setVisibility(View.VISIBLE);

            new Thread(new BackgroundTask(
                    getApplicationContext(),
                    new Handler(Looper.getMainLooper()),
                    new StatusCallback(this),
                    6
            )).start();
        } else {
            // Online without a needed sync, a DataSyncTask is started and the next screen opens at
            // once without waiting for it; offline, the next screen opens directly.
            if (AppUtils.isNetworkAvailable(this)) {
                new DataSyncTask(
                        getApplicationContext(),
                        new ActionCallback(22),
                        false
                ).execute();
                AppUtils.openNextScreen(this);
            } else {
                Boolean is_drm = Boolean.FALSE;
                if (Boolean.TRUE.equals(is_drm)) {
                    pausePlayer();
                    new Handler().postDelayed(new LaunchStep(this, 0), splashDelay);
                } else {
                    AppUtils.openNextScreen(this);
                }
            }
        }
    }

    /**
     * redirectToHome travels as the fresh extra, the same extra routeToNextScreen reads for auto
     * login; auto is always set to true.
     */
    public final void openSignInScreen(boolean redirectToHome) {
        Intent myIntent = new Intent(LauncherActivity.this, SignInDeviceActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("auto", true);
        myIntent.putExtra("fresh", redirectToHome);
        startActivity(myIntent);
        finish();
    }

    /**
     * Called before each delayed LaunchStep; it pauses only when splash video is enabled and a
     * player exists.
     */
    public final void pausePlayer(){
        Boolean is_drm = Boolean.FALSE;
        if(Boolean.TRUE.equals(is_drm) && player != null){
            player.setPaused(true);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on ACTION_DOWN goes to onBackPressed and is reported as handled; other keys and
        // actions get default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
