// Stand-in for media3 Renderer.WakeupListener (library androidx.media3 exoplayer, renamed): owner.handler.sendEmpty wakes the playback loop.
package app.counter;

import android.os.Handler;

/**
 * Media3's WakeupListener declares onSleep and onWakeup; this stub has neither method.
 */
public final class WakeupHook {
    public final Internal owner;

    public WakeupHook(Internal owner) {
        this.owner = owner;
    }

    public static final class Internal {
        public final HandlerWrapper handler;

        public Internal(HandlerWrapper handler) {
            this.handler = handler;
        }
    }

    public static final class HandlerWrapper {
        public final Handler handler;

        public HandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public boolean sendEmpty(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
