// Stand-in for WorkManager SettableFuture (library androidx.work, renamed): a future completed by hand.
package futures;

public final class ResultFuture extends java.util.concurrent.CompletableFuture<Object> {
    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
