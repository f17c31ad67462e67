// Stand-in for Play services TaskCompletionSource (library com.google.android.gms:play-services-tasks, renamed).
package tasks;

/**
 * Completes its task: setResult, setException, trySetException.
 */
public class TaskSource {
    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
