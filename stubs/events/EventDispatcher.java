// Stand-in for media3 DefaultAnalyticsCollector (library androidx.media3 exoplayer analytics, renamed): sends events to its listeners.
package events;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public final Listeners listeners = new Listeners();

    public x0.a_2 getEventTime() {
        return new x0.a_2(android.os.SystemClock.elapsedRealtime());
    }

    public void sendEvent(x0.a_2 eventTime, int eventFlag, r0.i_2 event) {
        for (Object listener : listeners.items) {
            event.invoke(listener);
        }
    }

    public static final class Listeners {
        public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();

        public void release() {
            items.clear();
        }
    }
}
