// Stand-in for Play services Tasks (library com.google.android.gms:play-services-tasks, renamed): forResult.
package taskutil;

public final class TaskUtils {
    public static tasks.PendingTask forResult(Object result) {
        tasks.PendingTask task = new tasks.PendingTask();
        task.setResult(result);
        return task;
    }
}
