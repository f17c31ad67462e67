// Stand-in for a Play services/Firebase callable that returns a task (library com.google.android.gms:play-services-tasks, renamed).
package callables;

/**
 * Work that gives a task.
 */
public interface CallableTask {
    Object call() throws Exception;
}
