// Stand-in for media3-session MediaSessionImpl (library androidx.media3 session, renamed).
package mediasession;

import android.view.KeyEvent;
import androidx.media3.common.Player;

public final class SessionImpl {
    public final ConnectionsManager connections = new ConnectionsManager();
    public final SessionStub stub = new SessionStub();
    public final PlayerWrapper playerWrapper;
    private boolean released;

    public SessionImpl(PlayerWrapper playerWrapper) {
        this.playerWrapper = playerWrapper;
    }

    public boolean canHandle(ControllerInfo controller) {
        return connections.manager.contains(controller);
    }

    /** Media keys: play, pause and play/pause drive the session's player. */
    public boolean dispatchKeyEvent(KeyEvent event, boolean doubleTap) {
        // doubleTap is ignored here, and keys such as next, previous or stop return false, unlike
        // media3, which acts on them as well.
        if (released || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Player player = playerWrapper.player;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                player.setPlayWhenReady(!player.getPlayWhenReady());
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
