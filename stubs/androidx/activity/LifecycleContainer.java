// Stand-in for the lifecycle container of androidx.activity.result.ActivityResultRegistry (AndroidX Activity): the observers that one result key keeps on its owner's lifecycle.
package androidx.activity;

import java.util.ArrayList;

/** The lifecycle observers registered for one result key. */
public final class LifecycleContainer {
    public final ArrayList observers = new ArrayList();

    /** Drops every observer, as the key is unregistered. */
    public void clearObservers() {
        observers.clear();
    }
}
