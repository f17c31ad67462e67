// Stand-in for a Play services callable that gives a task (library com.google.android.gms:play-services-tasks, renamed).
package callables;

public interface CallableTask {
    Object call() throws Exception;
}
