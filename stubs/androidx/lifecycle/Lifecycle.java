// Stand-in for androidx.lifecycle.Lifecycle (AndroidX Lifecycle): the current state of an activity, and the event names.
package androidx.lifecycle;

/**
 * The lifecycle state of its owner, kept up to date by the owner.
 */
public abstract class Lifecycle {

    public abstract State getCurrentState();

    /** The states, in order. */
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;

    }

    /** The events that move an owner between states. */
    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY
    }
}
