// Stand-in for Firebase Messaging TopicsSubscriber (library com.google.firebase:firebase-messaging, renamed).
package app.lifecycle;

import java.util.ArrayDeque;

/**
 * Topic subscriptions: h holds the pending topic operations (h.a() the next one), g tells
 * whether a sync runs, h(delay) starts one.
 */
public final class v_2 {
    public final TopicStore h = new TopicStore();
    public boolean g;
    public long syncDelaySeconds = -1;

    public synchronized void h(long delaySeconds) {
        syncDelaySeconds = delaySeconds;
        g = true;
    }

    /** The pending topic operations. */
    public static final class TopicStore {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }
    }
}
