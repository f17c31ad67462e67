// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks, renamed): a result or an exception; listeners run once it completes.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class TaskResult {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null before completion or after failure, where the library's getResult throws instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        util.Preconditions.checkState(trySet(value, null));
    }

    public void setException(Exception e) {
        util.Preconditions.checkState(trySet(null, e));
    }

    public boolean trySet(Object value, Exception e) {
        ArrayList<Runnable> actions;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    public TaskResult addCompleteListener(Executor executor, OnComplete listener) {
        whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    protected void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    public interface OnComplete {
        void onComplete(TaskResult task);
    }
}
