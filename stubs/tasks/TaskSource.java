// Stand-in for Play services TaskCompletionSource (library com.google.android.gms:play-services-tasks, renamed).
package tasks;

/**
 * Has no setException, unlike the library source.
 */
public class TaskSource {
    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public boolean trySetResult(Object result) {
        return task.trySet(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.trySet(null, e);
    }
}
