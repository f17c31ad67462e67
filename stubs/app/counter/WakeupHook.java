// Stand-in for media3 Renderer.WakeupListener (library androidx.media3 exoplayer, renamed): wakes the playback loop through owner.handler.
package app.counter;

import android.os.Handler;
import android.os.Looper;

/**
 * Wakes the player's internal loop: owner.handler.sendEmpty(2) asks it to do some work.
 */
public final class WakeupHook {
    public final Internal owner;

    public WakeupHook(Internal owner) {
        this.owner = owner;
    }

    /** The player's internal part; handler is its message queue. */
    public static final class Internal {
        public final HandlerWrapper handler;

        public Internal(HandlerWrapper handler) {
            this.handler = handler;
        }
    }

    /** A handler that sends empty messages. */
    public static final class HandlerWrapper {
        public final Handler handler;

        public HandlerWrapper(Looper looper) {
            this.handler = new Handler(looper);
        }

        public boolean sendEmpty(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
