// Stand-in for Play services' relay of a task's outcome to a TaskCompletionSource (library com.google.android.gms:play-services-tasks, renamed).
package relays;

import tasks.TaskResult;

public final class CompletionRelay implements TaskResult.OnComplete {
    public final tasks.TaskSource source;

    public CompletionRelay(tasks.TaskSource source, int kind) {
        this.source = source;
    }

    @Override
    public void onComplete(TaskResult task) {
        source.task.trySet(task.getResult(), task.getException());
    }
}
