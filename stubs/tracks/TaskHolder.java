// Stand-in for a task holder of an unidentified library reached by BackgroundTask kind 7, renamed: owner is its wrapper.
package tracks;

public final class TaskHolder {
    public final wrappers.Wrapper owner;

    public TaskHolder(wrappers.Wrapper owner) {
        this.owner = owner;
    }
}
