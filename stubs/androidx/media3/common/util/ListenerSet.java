// Stand-in for media3 ListenerSet.Event (library androidx.media3 common): one event applied to a listener.
package androidx.media3.common.util;

public final class ListenerSet {

    public interface Event {
        void invoke(Object listener);
    }
}
