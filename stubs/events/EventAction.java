// Stand-in for media3 ListenerSet.Event lambdas merged by R8 (library androidx.media3 exoplayer analytics, renamed).
package events;

/**
 * One analytics event of the given kind (16 = player released); a listener that is an
 * EventAction.Receiver is told of it.
 */
public final class EventAction implements r0.i_2 {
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

    /** An analytics listener that hears event kinds. */
    public interface Receiver {
        void onEvent(int kind);
    }
}
