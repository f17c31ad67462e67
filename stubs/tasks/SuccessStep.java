// Stand-in for Play services SuccessContinuation (library com.google.android.gms:play-services-tasks, renamed).
package tasks;

public interface SuccessStep {
    PendingTask then(Object result) throws Exception;
}
