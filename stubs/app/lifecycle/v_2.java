// Stand-in for Firebase Messaging TopicsSubscriber (library com.google.firebase:firebase-messaging, renamed): h.a() the next topic operation, g sync running, h(delay) starts one.
package app.lifecycle;

public final class v_2 {
    public final TopicStore h = new TopicStore();
    public boolean g;

    public synchronized void h(long delaySeconds) {
        g = true;
    }

    public static final class TopicStore {
        public final java.util.ArrayDeque<String> operations = new java.util.ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }
    }
}
