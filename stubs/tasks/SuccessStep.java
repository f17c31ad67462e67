// Stand-in for Play services SuccessContinuation (library com.google.android.gms:play-services-tasks, renamed).
package tasks;

/**
 * Continues a successful task with the next one.
 */
public interface SuccessStep {
    PendingTask then(Object result) throws Exception;
}
