// Stand-in for media3 PlayerView (library androidx.media3 ui): holds its player, shows and hides its controller, keeps the resize mode.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

/**
 * A black content frame (keeps the resize mode) under the controller inflated from the
 * controller_layout_id attribute. A tap toggles the controller and a key shows it; it hides
 * after the show timeout while playing and stays while paused, idle or ended. Attributes read
 * by name: controller_layout_id, resize_mode, use_controller, show_timeout. b() hides the
 * controller, c() tells whether it is fully visible, h() shows it.
 */
public class PlayerView extends FrameLayout {

    /** Told when the controller shows (View.VISIBLE) or hides (View.GONE). */
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private final AspectRatioFrameLayout contentFrame;
    private final PlayerControlView controller;
    private Player player;
    private boolean useController = true;
    private int showTimeoutMs = 5000;
    private ControllerVisibilityListener visibilityListener;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void s(int state, boolean playWhenReady) {
            // Stays up while the player stops; one shown until then starts its timeout once it plays.
            if (shouldShowIndefinitely() || (controller.isFullyVisible() && controller.getShowTimeoutMs() <= 0)) {
                showController();
            }
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = 0;
        int resizeMode = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "controller_layout_id":
                    layoutId = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "resize_mode":
                    resizeMode = attrs.getAttributeIntValue(i, 0);
                    break;
                case "use_controller":
                    useController = attrs.getAttributeBooleanValue(i, true);
                    break;
                case "show_timeout":
                    showTimeoutMs = attrs.getAttributeIntValue(i, showTimeoutMs);
                    break;
                default:
            }
        }
        contentFrame = new AspectRatioFrameLayout(context);
        contentFrame.setBackgroundColor(Color.BLACK);
        contentFrame.setResizeMode(resizeMode);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new PlayerControlView(context, layoutId);
        controller.setVisibilityListener(visibility -> {
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(visibility);
            }
        });
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        controller.setPlayer(player);
        if (player != null) {
            player.addListener(playerListener);
        } else {
            hideController();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setControllerShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    public PlayerControlView getController() {
        return controller;
    }

    /** Shows the controller: for the show timeout while playing, until hidden otherwise. */
    public void showController() {
        if (useController && player != null) {
            controller.setShowTimeoutMs(shouldShowIndefinitely() ? 0 : showTimeoutMs);
            controller.show();
        }
    }

    public void hideController() {
        controller.hide();
    }

    public boolean isControllerFullyVisible() {
        return controller.isFullyVisible();
    }

    public void b() {
        hideController();
    }

    public boolean c() {
        return isControllerFullyVisible();
    }

    public void h() {
        showController();
    }

    private boolean shouldShowIndefinitely() {
        int state = player.getPlaybackState();
        return state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.getPlayWhenReady();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (controller.isFullyVisible()) {
            hideController();
        } else {
            showController();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (useController && player != null && !controller.isFullyVisible() && event.getKeyCode() >= KeyEvent.KEYCODE_DPAD_UP
                && event.getKeyCode() <= KeyEvent.KEYCODE_DPAD_CENTER) {
            showController();
            return true;
        }
        boolean handled = super.dispatchKeyEvent(event);
        if (handled) {
            showController();
        }
        return handled;
    }
}
