// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks, renamed) as a continuation returns it.
package tasks;

public class PendingTask extends TaskResult {
}
