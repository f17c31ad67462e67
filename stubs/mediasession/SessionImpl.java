// Stand-in for media3-session MediaSessionImpl (library androidx.media3 session, renamed).
package mediasession;

import android.view.KeyEvent;

/**
 * A media session: its connected controllers, stub, player and released flag.
 */
public final class SessionImpl {
    public final ConnectionsManager connections = new ConnectionsManager();
    public final SessionStub stub = new SessionStub();
    public final PlayerWrapper playerWrapper;
    private boolean released;

    public SessionImpl(PlayerWrapper playerWrapper) {
        this.playerWrapper = playerWrapper;
    }

    /** Whether the controller is connected to this session. */
    public boolean canHandle(ControllerInfo controller) {
        return connections.manager.contains(controller);
    }

    /** Handles a media key: play/pause toggles the player's play-when-ready. */
    public boolean dispatchKeyEvent(KeyEvent event, boolean doubleTap) {
        if (released || playerWrapper == null || playerWrapper.player == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                playerWrapper.player.play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                playerWrapper.player.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                playerWrapper.player.setPlayWhenReady(!playerWrapper.player.getPlayWhenReady());
                return true;
            default:
                return false;
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
