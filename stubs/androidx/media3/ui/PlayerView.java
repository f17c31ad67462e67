// Stand-in for media3 PlayerView (library androidx.media3 ui): holds its player, shows and hides its controller, keeps the resize mode.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import D1.F_2;
import D1.w_2;

import o0.W_2;
import o0.Y_2;

/**
 * A view for a player: a black content frame (AspectRatioFrameLayout, which keeps the resize
 * mode) and, over it, the controller (D1.w_2) inflated from the controller_layout_id attribute.
 * A tap toggles the controller, a key shows it; it hides itself after the show timeout while
 * the player plays and stays while the player is paused, idle or ended. The visibility listener
 * hears each change. Layout attributes read (by name): controller_layout_id, resize_mode,
 * use_controller, show_timeout, hide_on_touch, auto_show. b() hides the controller, c() tells
 * whether it is fully visible, h() shows it.
 */
public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final w_2 controller;
    private Y_2 player;
    private boolean useController = true;
    private boolean controllerHideOnTouch = true;
    private boolean controllerAutoShow = true;
    private int controllerShowTimeoutMs = w_2.DEFAULT_SHOW_TIMEOUT_MS;
    private F_2 controllerVisibilityListener;
    private final W_2 playerListener = new W_2() {
        @Override
        public void A(int state) {
            maybeShowController(false);
        }

        @Override
        public void u(int reason, boolean playWhenReady) {
            maybeShowController(false);
        }
    };

    public PlayerView(Context context) {
        this(context, null, 0);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int controllerLayoutId = 0;
        int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("controller_layout_id".equals(name)) {
                    controllerLayoutId = attrs.getAttributeResourceValue(i, 0);
                } else if ("resize_mode".equals(name)) {
                    resizeMode = attrs.getAttributeIntValue(i, resizeMode);
                } else if ("use_controller".equals(name)) {
                    useController = attrs.getAttributeBooleanValue(i, true);
                } else if ("show_timeout".equals(name)) {
                    controllerShowTimeoutMs = attrs.getAttributeIntValue(i, controllerShowTimeoutMs);
                } else if ("hide_on_touch".equals(name)) {
                    controllerHideOnTouch = attrs.getAttributeBooleanValue(i, true);
                } else if ("auto_show".equals(name)) {
                    controllerAutoShow = attrs.getAttributeBooleanValue(i, true);
                }
            }
        }
        contentFrame = new AspectRatioFrameLayout(context);
        contentFrame.setBackgroundColor(Color.BLACK);
        contentFrame.setResizeMode(resizeMode);
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller = new w_2(context, null, controllerLayoutId);
        controller.setShowTimeoutMs(controllerShowTimeoutMs);
        controller.setVisibilityListener(new F_2() {
            @Override
            public void e(int visibility) {
                if (controllerVisibilityListener != null) {
                    controllerVisibilityListener.e(visibility);
                }
            }
        });
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
    }

    public void setPlayer(Y_2 player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (useController) {
            controller.setPlayer(player);
        }
        if (player != null) {
            player.addListener(playerListener);
            maybeShowController(false);
        } else {
            hideController();
        }
    }

    public Y_2 getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (useController) {
            controller.setPlayer(player);
        } else {
            controller.hide();
            controller.setPlayer(null);
        }
    }

    public boolean getUseController() {
        return useController;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (controller.isFullyVisible()) {
            showController();
        }
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void setControllerVisibilityListener(F_2 listener) {
        this.controllerVisibilityListener = listener;
    }

    /** The controller view itself. */
    public w_2 getController() {
        return controller;
    }

    public AspectRatioFrameLayout getContentFrame() {
        return contentFrame;
    }

    /** Shows the controller: for the show timeout while playing, until hidden otherwise. */
    public void showController() {
        showController(shouldShowControllerIndefinitely());
    }

    private void showController(boolean indefinitely) {
        if (!useController) {
            return;
        }
        controller.setShowTimeoutMs(indefinitely ? 0 : controllerShowTimeoutMs);
        controller.show();
    }

    public void hideController() {
        controller.hide();
    }

    public boolean isControllerFullyVisible() {
        return controller.isFullyVisible();
    }

    /** Hides the controller. */
    public void b() {
        hideController();
    }

    /** Whether the controller is fully visible. */
    public boolean c() {
        return isControllerFullyVisible();
    }

    /** Shows the controller. */
    public void h() {
        showController();
    }

    private boolean shouldShowControllerIndefinitely() {
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        return controllerAutoShow && (state == Y_2.STATE_IDLE || state == Y_2.STATE_ENDED || !player.getPlayWhenReady());
    }

    // Shows the controller when the player stops playing (or when a key asks for it).
    private void maybeShowController(boolean isForced) {
        if (!useController || player == null) {
            return;
        }
        boolean wasShowingIndefinitely = controller.isFullyVisible() && controller.getShowTimeoutMs() <= 0;
        boolean showIndefinitely = shouldShowControllerIndefinitely();
        if (isForced || wasShowingIndefinitely || (controllerAutoShow && showIndefinitely)) {
            showController(showIndefinitely);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            return performClick();
        }
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!useController || player == null) {
            return false;
        }
        if (!controller.isFullyVisible()) {
            maybeShowController(true);
        } else if (controllerHideOnTouch) {
            controller.hide();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (useController && player != null && isDpadKey(event.getKeyCode()) && !controller.isFullyVisible()) {
            maybeShowController(true);
            return true;
        }
        boolean handled = super.dispatchKeyEvent(event);
        if (handled && useController && player != null) {
            maybeShowController(true);
        }
        return handled;
    }

    private static boolean isDpadKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }
}
