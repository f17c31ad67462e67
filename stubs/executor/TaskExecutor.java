// Stand-in for an executor of an unknown library (renamed, merged into app/tasks/ActivityDismissTask's default branch): runs tasks.
package executor;

public interface TaskExecutor {
    void execute(Runnable task);
}
