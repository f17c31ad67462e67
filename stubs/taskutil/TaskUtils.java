// Stand-in for Play services Tasks (library com.google.android.gms:play-services-tasks, renamed): forResult.
package taskutil;

import tasks.PendingTask;

/**
 * forResult gives a task that already has its result.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
