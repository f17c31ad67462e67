// Stand-in for media3 PlayerControlView (library androidx.media3 ui): the controller shown over a player view.
package androidx.media3.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

/**
 * The controller layout inflated into this frame; its exo_play, exo_pause, exo_play_pause,
 * exo_ffwd and exo_rew views drive the player. show() hides it again after the show timeout
 * (0 = never); the visibility listener hears each change. settingsWindow is the settings pop-up.
 */
public class PlayerControlView extends FrameLayout {
    public Player player;
    public final PopupWindow settingsWindow;
    private int showTimeoutMs = 5000;
    private PlayerView.ControllerVisibilityListener visibilityListener;
    private final View playButton;
    private final View pauseButton;
    private final Runnable hideAction = this::hide;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void s(int state, boolean playWhenReady) {
            updatePlayPause();
        }
    };

    public PlayerControlView(Context context, int controllerLayoutId) {
        super(context);
        if (controllerLayoutId != 0) {
            LayoutInflater.from(context).inflate(controllerLayoutId, this, true);
        }
        settingsWindow = new PopupWindow(new LinearLayout(context), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        playButton = bind("exo_play", v -> play());
        pauseButton = bind("exo_pause", v -> player.pause());
        bind("exo_play_pause", v -> {
            if (isPlaying()) {
                player.pause();
            } else {
                play();
            }
        });
        // Fast-forward and rewind move a fixed 10 s here, and rewind stops at 0, where media3
        // calls the player's seekForward or seekBack, which use the increments the player is set
        // with.
        bind("exo_ffwd", v -> player.seekTo(player.getCurrentPosition() + 10000));
        bind("exo_rew", v -> player.seekTo(Math.max(0, player.getCurrentPosition() - 10000)));
        setVisibility(GONE);
    }

    // The controller layout's view with that id name gets the click (while there is a player).
    private View bind(String idName, View.OnClickListener listener) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (player != null) {
                    listener.onClick(v);
                }
            });
        }
        return view;
    }

    private void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
    }

    private boolean isPlaying() {
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayPause();
    }

    /** Sets the speed of the controller's player (command 13 = set speed). */
    public static void b(PlayerControlView controlView, float speed) {
        if (controlView.player != null && controlView.player.isCommandAvailable(13)) {
            controlView.player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /** A settings row was clicked: the pop-up closes. */
    public void onSettingViewClicked(int position) {
        settingsWindow.dismiss();
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setVisibilityListener(PlayerView.ControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    public void show() {
        if (!isFullyVisible()) {
            setVisibility(VISIBLE);
            updatePlayPause();
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(VISIBLE);
            }
        }
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    public void hide() {
        removeCallbacks(hideAction);
        if (isFullyVisible()) {
            setVisibility(GONE);
            settingsWindow.dismiss();
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(GONE);
            }
        }
    }

    public boolean isFullyVisible() {
        return getVisibility() == VISIBLE;
    }

    private void updatePlayPause() {
        if (playButton != null && pauseButton != null) {
            playButton.setVisibility(isPlaying() ? GONE : VISIBLE);
            pauseButton.setVisibility(isPlaying() ? VISIBLE : GONE);
        }
    }
}
