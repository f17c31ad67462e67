// Stand-in for WorkManager JobListenableFuture (library androidx.work, renamed): the future of a background job.
package work;

public final class FutureWrapper {
    public final futures.ResultFuture future = new futures.ResultFuture();
}
