package action;

import app.callback.DeferredAction;
import app.player.listener.PlayerEventListener;

/**
 * A player's retry held back by the error prompt (kind 16 episodes, 17 live, 18 movie): runs when
 * the user chooses to retry, unless the player screen is closing.
 */
public final class PendingAction implements Runnable {

    public final PlayerEventListener listener;
    public final int kind;
    public final DeferredAction deferred;

    public PendingAction(PlayerEventListener listener, int kind, DeferredAction deferred) {
        this.listener = listener;
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public void run() {
        if (!listener.host.isFinishing()) {
            deferred.run();
        }
    }
}
