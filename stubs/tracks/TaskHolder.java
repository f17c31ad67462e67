// Stand-in for an unidentified library's task holder, reached by BackgroundTask kind 7 (renamed).
package tracks;

/**
 * Holds the wrapper it works for.
 */
public final class TaskHolder {
    public final wrappers.Wrapper owner;

    public TaskHolder(wrappers.Wrapper owner) {
        this.owner = owner;
    }
}
