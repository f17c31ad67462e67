package lantevik.welmetro.activity.player;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.base.BaseActivity;
import app.main.ApiHelper;
import app.player.PlaybackHelper;
import app.player.listener.PlayerCountDownTimer;
import app.player.listener.PlayerEventListener;
import app.state.AppState;
import engine.SimplePlayer;
import lantevik.welmetro.R;

/**
 * What the player screens share: the player in its view, the resize button, the sleep timer, and
 * pausing and releasing the player with the screen.
 */
public abstract class PlayerScreen extends BaseActivity {

    /** The sleep-timer choices in minutes; 0 switches the timer off. */
    private static final int[] TIMER_MINUTES = {0, 15, 30, 60, 90};

    public PlayerView playerView;
    public View resizeButton;
    public View.OnClickListener zoomListener;
    public View.OnClickListener fitListener;
    public View.OnClickListener fullScreenListener;
    public ApiHelper apiHelper;
    public PlaybackHelper playbackHelper;
    public int retryCount = 1;
    public CountDownTimer countDownTimer;
    public long timerDuration;
    public long sleepTimerRemaining;

    View progress;
    SimplePlayer player;

    @Override
    public int getLayoutResource() {
        return R.layout.players_basic;
    }

    /** Builds the player into the view viewId; eventKind is this screen's PlayerEventListener kind. */
    SimplePlayer startPlayer(int viewId, int eventKind, PlayerView.ControllerVisibilityListener controlsListener) {
        apiHelper = new ApiHelper(this, 5);
        playbackHelper = new PlaybackHelper();
        playerView = findViewById(viewId);
        progress = findViewById(R.id.players_progress);
        playerView.setControllerVisibilityListener(controlsListener);
        player = PlayerSupport.buildPlayer(this);
        playerView.setPlayer(player);
        player.addListener(new PlayerEventListener(this, eventKind));
        return player;
    }

    /** The title, audio and close buttons of the shared controller (players_basic_controller). */
    void bindControls(String title, View.OnClickListener audio, View.OnClickListener close) {
        ((TextView) findViewById(R.id.players_title)).setText(title);
        findViewById(R.id.players_audio).setOnClickListener(audio);
        findViewById(R.id.players_close).setOnClickListener(close);
    }

    /** The resize button cycles full screen, zoom and fit, starting with full screen. */
    void bindResize(int buttonId, View.OnClickListener fullScreen, View.OnClickListener zoom, View.OnClickListener fit) {
        resizeButton = findViewById(buttonId);
        fullScreenListener = fullScreen;
        zoomListener = zoom;
        fitListener = fit;
        resizeButton.setOnClickListener(fullScreen);
    }

    /** The sleep-timer button (none on a TV box); timerMode is this screen's PlayerCountDownTimer mode. */
    void bindTimer(int buttonId, boolean tvBox, int timerMode) {
        View button = findViewById(buttonId);
        button.setVisibility(tvBox ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> showSleepTimer(timerMode));
    }

    void showSleepTimer(int timerMode) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.players_sleep_timer)
                .setItems(R.array.players_sleep_timer_choices, (dialog, which) ->
                        setSleepTimer(TIMER_MINUTES[which] * 60000L, timerMode))
                .setNegativeButton(R.string.close, null)
                .show();
    }

    // A running timer is cancelled; the new one starts now on a ready player, else when it gets ready.
    private void setSleepTimer(long durationMs, int timerMode) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        timerDuration = durationMs;
        boolean on = durationMs > 0;
        switch (timerMode) {
            case 0:
                AppState.episodeTimerEnabled = on;
                break;
            case 1:
                AppState.liveTimerEnabled = on;
                break;
            case 2:
                AppState.localTimerEnabled = on;
                break;
            case 3:
                AppState.movieTimerEnabled = on;
                break;
            default:
                AppState.singleUrlTimerEnabled = on;
                break;
        }
        if (on && player.getPlaybackState() == SimplePlayer.STATE_READY) {
            countDownTimer = new PlayerCountDownTimer(this, durationMs, timerMode).start();
        }
    }

    void showProgress(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        if (player != null) {
            player.setPaused(true);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
