package events;

import handlers.StatusCallback;

/**
 * Posted by BackgroundTask 6 when the saved server accepted the login (kind 8).
 */
public final class SimpleTask implements Runnable {
    public final StatusCallback callback;
    public final int kind;

    public SimpleTask(StatusCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.onServerUp();
    }
}
