// Stand-in for media3 DefaultAnalyticsCollector (library androidx.media3 exoplayer analytics, renamed): sends events to its listeners.
package events;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Analytics collector: getEventTime gives the current event time, sendEvent delivers one event to
 * every listener, listeners.release drops them.
 */
public class EventDispatcher {
    public final Listeners listeners = new Listeners();

    public x0.a_2 getEventTime() {
        return new x0.a_2(SystemClock.elapsedRealtime());
    }

    public void sendEvent(x0.a_2 eventTime, int eventFlag, r0.i_2 event) {
        for (Object listener : listeners.items) {
            event.invoke(listener);
        }
    }

    /** The listeners of the collector. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
        public boolean released;

        public void add(Object listener) {
            if (!released) {
                items.add(listener);
            }
        }

        public void release() {
            items.clear();
            released = true;
        }
    }
}
