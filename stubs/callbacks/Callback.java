// Stand-in for a renamed library callback merged into app.ui.FlaggedBuilder (library not named in the code): told by a TimeoutTask.
package callbacks;

/** A callback that a timed task is handed. */
public interface Callback {
}
