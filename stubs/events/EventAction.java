// Stand-in for a media3 ListenerSet.Event lambda (library androidx.media3 exoplayer analytics, renamed): kind 16 = player released.
package events;

import androidx.media3.common.util.ListenerSet;

public final class EventAction implements ListenerSet.Event {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof Receiver) {
            ((Receiver) listener).onEvent(kind);
        }
    }

    public interface Receiver {
        void onEvent(int kind);
    }
}
