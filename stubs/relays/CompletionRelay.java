// Stand-in for Play services' relay of one task's outcome to a TaskCompletionSource (library com.google.android.gms:play-services-tasks, renamed).
package relays;

import tasks.TaskResult;
import tasks.TaskSource;

/**
 * Passes a completed task's result or exception on to a task source.
 */
public final class CompletionRelay implements TaskResult.OnComplete {
    public final TaskSource source;
    public final int kind;

    public CompletionRelay(TaskSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            source.trySetException(task.getException());
        }
    }
}
