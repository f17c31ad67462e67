// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks, renamed): a result or an exception, with listeners.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The result of an operation that completes later: with a result or an exception. Listeners run
 * on their executor once it completes (at once when it already has).
 */
public class TaskResult {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object value) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        runPending();
        return true;
    }

    public boolean trySetException(Exception e) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        runPending();
        return true;
    }

    public TaskResult addCompleteListener(final Executor executor, final OnComplete listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(TaskResult.this);
                    }
                });
            }
        });
        return this;
    }

    protected void whenComplete(Runnable action) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                pending.add(action);
            }
        }
        if (now) {
            action.run();
        }
    }

    private void runPending() {
        ArrayList<Runnable> actions;
        synchronized (this) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** Told when a task completes. */
    public interface OnComplete {
        void onComplete(TaskResult task);
    }
}
