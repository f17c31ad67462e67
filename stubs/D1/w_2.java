// Stand-in for media3 PlayerControlView (library androidx.media3 ui, renamed): the controller shown over a player view.
package D1;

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
 * exo_ffwd and exo_rew views drive the player r0_3. show() hides it again after the show timeout
 * (0 = never); the visibility listener hears each change. u is the settings pop-up.
 */
public class w_2 extends FrameLayout {
    public Player r0_3;
    public final PopupWindow u;
    private int showTimeoutMs = 5000;
    private F_2 visibilityListener;
    private final View playButton;
    private final View pauseButton;
    private final Runnable hideAction = this::hide;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void s(int state, boolean playWhenReady) {
            updatePlayPause();
        }
    };

    public w_2(Context context, int controllerLayoutId) {
        super(context);
        if (controllerLayoutId != 0) {
            LayoutInflater.from(context).inflate(controllerLayoutId, this, true);
        }
        u = new PopupWindow(new LinearLayout(context), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        playButton = bind("exo_play", v -> play());
        pauseButton = bind("exo_pause", v -> r0_3.pause());
        bind("exo_play_pause", v -> {
            if (isPlaying()) {
                r0_3.pause();
            } else {
                play();
            }
        });
        bind("exo_ffwd", v -> r0_3.seekTo(r0_3.getCurrentPosition() + 10000));
        bind("exo_rew", v -> r0_3.seekTo(Math.max(0, r0_3.getCurrentPosition() - 10000)));
        setVisibility(GONE);
    }

    // The controller layout's view with that id name gets the click (while there is a player).
    private View bind(String idName, View.OnClickListener listener) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (r0_3 != null) {
                    listener.onClick(v);
                }
            });
        }
        return view;
    }

    private void play() {
        if (r0_3.getPlaybackState() == Player.STATE_IDLE) {
            r0_3.prepare();
        } else if (r0_3.getPlaybackState() == Player.STATE_ENDED) {
            r0_3.seekTo(0);
        }
        r0_3.play();
    }

    private boolean isPlaying() {
        return r0_3 != null && r0_3.getPlayWhenReady() && r0_3.getPlaybackState() != Player.STATE_ENDED
                && r0_3.getPlaybackState() != Player.STATE_IDLE;
    }

    public void setPlayer(Player player) {
        if (r0_3 != null) {
            r0_3.removeListener(playerListener);
        }
        r0_3 = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayPause();
    }

    /** Sets the speed of the controller's player (command 13 = set speed). */
    public static void b(w_2 controlView, float speed) {
        if (controlView.r0_3 != null && controlView.r0_3.isCommandAvailable(13)) {
            controlView.r0_3.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /** A settings row was clicked: the pop-up closes. */
    public void onSettingViewClicked(int position) {
        u.dismiss();
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setVisibilityListener(F_2 listener) {
        visibilityListener = listener;
    }

    public void show() {
        if (!isFullyVisible()) {
            setVisibility(VISIBLE);
            updatePlayPause();
            if (visibilityListener != null) {
                visibilityListener.e(VISIBLE);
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
            u.dismiss();
            if (visibilityListener != null) {
                visibilityListener.e(GONE);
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
