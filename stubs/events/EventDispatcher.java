// Stand-in for media3 DefaultAnalyticsCollector (library androidx.media3 exoplayer analytics, renamed): sends events to its listeners.
package events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public final Listeners listeners = new Listeners();

    public AnalyticsListener.EventTime getEventTime() {
        return new AnalyticsListener.EventTime(android.os.SystemClock.elapsedRealtime());
    }

    /**
     * Here eventTime and eventFlag are ignored and each listener is called at once; media3 records
     * the time and sends through its ListenerSet.
     */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event event) {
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
