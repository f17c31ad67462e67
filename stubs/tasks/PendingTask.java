// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks, renamed): a task returned by a continuation.
package tasks;

/**
 * A task, as a continuation returns it.
 */
public class PendingTask extends TaskResult {
}
