// Stand-in for media3 PlayerControlView (library androidx.media3 ui, renamed): the controller shown over a player view.
package D1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

import o0.S_2;
import o0.W_2;
import o0.Y_2;

/**
 * The controls over a video: the controller layout (given by id, or empty) inflated into this
 * frame. Its exo_play, exo_pause, exo_play_pause, exo_ffwd and exo_rew views drive the player and
 * exo_position shows the position while the controls are visible. show() shows it and hides it
 * again after the show timeout (0 = stay), hide() hides it; the visibility listener hears both.
 * r0_3 is the player, u the settings pop-up.
 */
public class w_2 extends FrameLayout {
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;
    private static final long SEEK_INCREMENT_MS = 10000;

    public Y_2 r0_3;
    public final PopupWindow u;
    public int selectedSetting = -1;

    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private F_2 visibilityListener;
    private final View playButton;
    private final View pauseButton;
    private final View playPauseButton;
    private final TextView positionView;
    private final W_2 playerListener = new W_2() {
        @Override
        public void P(boolean isPlaying) {
            updatePlayPause();
        }

        @Override
        public void A(int state) {
            updatePlayPause();
        }
    };
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public w_2(Context context) {
        this(context, null, 0);
    }

    public w_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public w_2(Context context, AttributeSet attrs, int controllerLayoutId) {
        super(context, attrs);
        if (controllerLayoutId != 0) {
            LayoutInflater.from(context).inflate(controllerLayoutId, this, true);
        }
        LinearLayout settingsView = new LinearLayout(context);
        settingsView.setOrientation(LinearLayout.VERTICAL);
        this.u = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        this.playButton = findNamed("exo_play");
        this.pauseButton = findNamed("exo_pause");
        this.playPauseButton = findNamed("exo_play_pause");
        View position = findNamed("exo_position");
        this.positionView = position instanceof TextView ? (TextView) position : null;
        View ffwd = findNamed("exo_ffwd");
        View rew = findNamed("exo_rew");
        if (playButton != null) {
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                }
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (r0_3 != null) {
                        r0_3.pause();
                    }
                }
            });
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (r0_3 != null && r0_3.getPlayWhenReady() && r0_3.getPlaybackState() != Y_2.STATE_ENDED) {
                        r0_3.pause();
                    } else {
                        play();
                    }
                }
            });
        }
        if (ffwd != null) {
            ffwd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBy(SEEK_INCREMENT_MS);
                }
            });
        }
        if (rew != null) {
            rew.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBy(-SEEK_INCREMENT_MS);
                }
            });
        }
        setVisibility(GONE);
    }

    // Looks a view of the controller layout up by its id name; null when the layout has none.
    private View findNamed(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void play() {
        if (r0_3 == null) {
            return;
        }
        int state = r0_3.getPlaybackState();
        if (state == Y_2.STATE_IDLE) {
            r0_3.prepare();
        } else if (state == Y_2.STATE_ENDED) {
            r0_3.seekTo(0);
        }
        r0_3.play();
    }

    private void seekBy(long deltaMs) {
        if (r0_3 != null) {
            r0_3.seekTo(Math.max(0, r0_3.getCurrentPosition() + deltaMs));
            updateProgress();
        }
    }

    public void setPlayer(Y_2 player) {
        if (r0_3 == player) {
            return;
        }
        if (r0_3 != null) {
            r0_3.removeListener(playerListener);
        }
        r0_3 = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayPause();
    }

    public Y_2 getPlayer() {
        return r0_3;
    }

    /** Sets the playback speed of the controller's player (command 13 = set speed). */
    public static void b(w_2 controlView, float speed) {
        Y_2 player = controlView.r0_3;
        if (player != null && player.I(13)) {
            player.setPlaybackParameters(new S_2(speed));
        }
    }

    /** A row of the settings list was clicked: it is remembered and the pop-up closes. */
    public void onSettingViewClicked(int position) {
        selectedSetting = position;
        u.dismiss();
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        if (isFullyVisible()) {
            resetHideCallbacks();
        }
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setVisibilityListener(F_2 listener) {
        this.visibilityListener = listener;
    }

    public void show() {
        if (!isFullyVisible()) {
            setVisibility(VISIBLE);
            updatePlayPause();
            updateProgress();
            if (visibilityListener != null) {
                visibilityListener.e(VISIBLE);
            }
        }
        resetHideCallbacks();
    }

    public void hide() {
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            u.dismiss();
            if (visibilityListener != null) {
                visibilityListener.e(GONE);
            }
        }
    }

    public boolean isFullyVisible() {
        return getVisibility() == VISIBLE;
    }

    private void resetHideCallbacks() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    private void updatePlayPause() {
        boolean playing = r0_3 != null && r0_3.getPlayWhenReady() && r0_3.getPlaybackState() != Y_2.STATE_ENDED
                && r0_3.getPlaybackState() != Y_2.STATE_IDLE;
        if (playButton != null && pauseButton != null) {
            playButton.setVisibility(playing ? GONE : VISIBLE);
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
        if (playPauseButton != null) {
            playPauseButton.setActivated(playing);
        }
    }

    private void updateProgress() {
        removeCallbacks(updateProgressAction);
        if (positionView == null || r0_3 == null || !isFullyVisible()) {
            return;
        }
        long seconds = r0_3.getCurrentPosition() / 1000;
        positionView.setText(seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        postDelayed(updateProgressAction, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }
}
